/*
 * ActiveAndroid table row that holds the local user code; AppContext reads it at startup and
 * creates it when the table is empty.
 */
package com.valtetor.shop.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 本机的用户编码：表里只有一行，没有登录时也用它识别这台设备上的用户。
 */
@Table(name = "base_user_code")
public class BaseUserCode extends Model {

    /** 用户编码 */
    @Column(name = "userCode")
    public String userCode;

    /**
     * ActiveAndroid needs a no-argument constructor to build rows from query results.
     */
    public BaseUserCode() {
        super();
    }
}
