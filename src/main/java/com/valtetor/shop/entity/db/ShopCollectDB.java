/*
 * Maps one row of the shop_collect table through ActiveAndroid, recording a shop a user collected
 * with its name and image; the public fields are the columns, and the accessors simply read and
 * write them.
 */
package com.valtetor.shop.entity.db;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.Model;

@Table(name = "shop_collect")
public class ShopCollectDB extends Model {
    /**
     * Stored as text here, unlike the Integer delete flag in UserCollectShop.
     */
    @Column(name="delFlag")
    public String delFlag;
    @Column(name="shopCode")
    public String shopCode;
    @Column(name="shopImage")
    public String shopImage;
    @Column(name="shopName")
    public String shopName;
    @Column(name="userCode")
    public String userCode;

    /**
     * Kept public and argument-free so ActiveAndroid can instantiate the rows it reads back.
     */
    public ShopCollectDB() {
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getShopName() {
        return shopName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
