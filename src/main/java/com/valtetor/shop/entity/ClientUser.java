/*
 * Maps each row of the clientUser table to a user code, account, password and delFlag through
 * ActiveAndroid, with getters and setters over the same public fields. Both constructors call
 * super so Model sets up its row state; the no-argument one is what ActiveAndroid uses when it
 * builds objects from query results.
 */
package com.valtetor.shop.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 手机和用户对应关系
 * */
@Table(name="clientUser")
public class ClientUser extends Model{

    public ClientUser() {
        super();
    }
    /**
     * Builds a row in memory only; nothing reaches the table until save is called on it.
     */
    public ClientUser(String userCode,String account,String password,Integer delFlag) {
        super();
        this.userCode=userCode;
        this.account=account;
        this.password=password;
        this.delFlag=delFlag;
    }
    /** 用户编码 */
    @Column(name = "userCode")
    public String userCode;

    /** 手机账号 */
    @Column(name = "account")
    public String account;

    /**手机密码*/
    @Column(name = "password")
    public String password;

    /**本条数据状况*/
    @Column(name = "delFlag")
    public Integer delFlag;
    public String getAccount() {
        return account;
    }
    public Integer getDelFlag() {
        return delFlag;
    }
    public String getPassword() {
        return password;
    }
    public String getUserCode() {
        return userCode;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }


}
