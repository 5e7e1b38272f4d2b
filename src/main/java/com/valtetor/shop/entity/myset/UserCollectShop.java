/*
 * Maps a user's collected shop to the UserCollectShop table through ActiveAndroid, holding the
 * shop's code, name and small image together with a createDate value, a delete flag and an
 * isReceiveUpdate value. Implementing Serializable lets an instance be written with Java
 * serialization, for example into an Android Bundle. No constructor is declared, so the implicit
 * public no-argument one serves ActiveAndroid when it loads rows.
 */
package com.valtetor.shop.entity.myset;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.Model;

import java.io.Serializable;

@Table(name = "UserCollectShop")
public class UserCollectShop extends Model implements Serializable{

    @Column(name = "createDate")
    public Long createDate;
    /**
     * Integer here, whereas ShopCollectDB keeps its delFlag as a String, so values cannot be
     * copied between the two without conversion.
     */
    @Column(name = "delFlag")
    public Integer delFlag;
    @Column(name = "isReceiveUpdate")
    public Integer isReceiveUpdate;
    @Column(name = "shopCode")
    public String shopCode;
    @Column(name = "shopName")
    public String shopName;
    @Column(name = "shopSmallImage")
    public String shopSmallImage;
    @Column(name = "userCode")
    public String userCode;

    public Long getCreateDate() {
        return createDate;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public Integer getIsReceiveUpdate() {
        return isReceiveUpdate;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopSmallImage() {
        return shopSmallImage;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setIsReceiveUpdate(Integer isReceiveUpdate) {
        this.isReceiveUpdate = isReceiveUpdate;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopSmallImage(String shopSmallImage) {
        this.shopSmallImage = shopSmallImage;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
