/*
 * Serializable profile of the signed-in user, cached in AppContext through setUserBase.
 */
package com.valtetor.shop.entity;

import java.io.Serializable;

/**
 * 登录用户的资料：昵称、签名和头像。字段是公开的，列表适配器直接读取它们。
 */
public class ClientUserBase implements Serializable {

    /**
     * A fixed id keeps serialized copies readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * There is no setter for this field; it changes only by direct field assignment.
     */
    public String userCode;
    public String nickName;
    /** 个性签名 */
    public String signature;
    /** 头像图片路径 */
    public String userHeadImg;

    public String getUserCode() {
        return userCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }
}
