/*
 * Read-only item that Gson fills by reflection from the nearby-products list response.
 */
package com.valtetor.shop.entity;

/**
 * 附近动态里的一条：某店铺发布的商品，带距离和发布时间。
 */
public class LocalData {

    /** 距离（公里） */
    private Double range;
    /**
     * Fields without a value in the JSON stay null; the boxed number fields do too.
     */
    private String productImage;
    private String shopLogo;
    private String productName;
    private String shopName;
    /** 发布至今的分钟数 */
    private Long upTime;
    private String productCode;
    private String shopCode;

    public Double getRange() {
        return range;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getProductName() {
        return productName;
    }

    public String getShopName() {
        return shopName;
    }

    public Long getUpTime() {
        return upTime;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getShopCode() {
        return shopCode;
    }
}
