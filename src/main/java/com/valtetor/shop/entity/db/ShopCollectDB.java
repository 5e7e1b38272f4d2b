package com.valtetor.shop.entity.db;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.a_2;
import com.activeandroid.g;

/**
 * Row type for the shop_collect table, one row per shop a user has collected.
 */
@a_2(a = "shop_collect")
public class ShopCollectDB extends g {
    /**
     * Kept as a String, unlike the Integer delFlag in UserCollectShop.
     */
    @Column(a="delFlag")
    public String delFlag;
    @Column(a="shopCode")
    public String shopCode;
    @Column(a="shopImage")
    public String shopImage;
    @Column(a="shopName")
    public String shopName;
    @Column(a="userCode")
    public String userCode;

    /**
     * No-argument constructor kept so rows can be built reflectively when loaded.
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
