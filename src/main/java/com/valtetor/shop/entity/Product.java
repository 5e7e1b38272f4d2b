/*
 * Fields are filled by reflection, since there are no setters.
 */
package com.valtetor.shop.entity;

/**
 * 商品：列表、搜索结果和店铺首页里的一件商品，由 Gson 从服务端 JSON 填充。
 */
public class Product {

    /**
     * The String and boxed number fields stay null when the JSON omits them.
     */
    private String productCode;
    private String shopCode;
    private String shopName;
    private String productName;
    /** 封面大图的文件名 */
    private String coverBigImage;
    /** 原价 */
    private Double productPrice;
    /** 促销价；没有促销时为 null 或 0 */
    private Double salePrice;
    /** 是否热销 */
    private boolean hot;
    /** 发布时间（毫秒） */
    private Long createDate;

    public String getProductCode() {
        return productCode;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getProductName() {
        return productName;
    }

    public String getCoverBigImage() {
        return coverBigImage;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    /**
     * Primitive, so a missing JSON field reads as false rather than null.
     */
    public boolean isHot() {
        return hot;
    }

    public Long getCreateDate() {
        return createDate;
    }
}
