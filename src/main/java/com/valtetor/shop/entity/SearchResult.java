/*
 * Read-only shop entry that AddressFragment parses from the nearby-shop list response.
 */
package com.valtetor.shop.entity;

/**
 * 附近店铺列表里的一个店铺，带距离和访问量。
 */
public class SearchResult {

    private String shopName;
    private String shopSlogan;
    private String shopCode;
    /** 距离（公里） */
    private Double range;
    /** 访问量 */
    private Integer hotNum;

    public String getShopName() {
        return shopName;
    }

    public String getShopSlogan() {
        return shopSlogan;
    }

    public String getShopCode() {
        return shopCode;
    }

    public Double getRange() {
        return range;
    }

    /**
     * Boxed, so it is null when the response omits it; unboxing it would throw.
     */
    public Integer getHotNum() {
        return hotNum;
    }
}
