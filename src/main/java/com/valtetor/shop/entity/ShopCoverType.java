/*
 * One product category of a shop with its product count, filled by reflection from a server
 * response.
 */
package com.valtetor.shop.entity;

/**
 * 店铺里的一个商品分类及其商品数。
 */
public class ShopCoverType {

    private String shopCode;
    private String coverTypeCode;
    private String coverTypeName;
    /** 该分类下的商品数 */
    private Integer productNumber;

    public String getShopCode() {
        return shopCode;
    }

    public String getCoverTypeCode() {
        return coverTypeCode;
    }

    public String getCoverTypeName() {
        return coverTypeName;
    }

    public Integer getProductNumber() {
        return productNumber;
    }
}
