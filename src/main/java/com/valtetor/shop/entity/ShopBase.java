/*
 * Serializable shop profile with names, images and region, filled by reflection since it has no
 * setters.
 */
package com.valtetor.shop.entity;

import java.io.Serializable;

/**
 * 店铺基本资料：名称、图片、所在地区和简介。作为 Intent 的 "shopBase" 附加数据传递，所以可序列化。
 */
public class ShopBase implements Serializable {

    /**
     * A fixed id keeps serialized copies passed between screens readable when fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The shop's own code; userCode below holds the owner's code.
     */
    private String shopCode;
    /** 店主的用户编码 */
    private String userCode;
    private String shopName;
    private String shopLogo;
    private String shopBackground;
    private String provinceName;
    private String cityName;
    private String district;
    private String address;
    /** 店铺简介 */
    private String slogan;

    public String getShopCode() {
        return shopCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopBackground() {
        return shopBackground;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getSlogan() {
        return slogan;
    }
}
