/*
 * Maps one row of the product_collect table through ActiveAndroid, recording a product a user
 * collected along with its shop, image, name and price. Each public field is a column of the same
 * name, and the getters and setters read and write those same fields, so direct field access and
 * accessor calls are interchangeable; rows are saved and loaded through the inherited Model
 * methods.
 */
package com.valtetor.shop.entity.db;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.Model;

@Table(name="product_collect")
public class ProductCollectDB extends Model{

    @Column(name="productCode")
    public String productCode;
    @Column(name="shopCode")
    public String shopCode;
    @Column(name="delFlag")
    public String delFlag;
    @Column(name="productImage")
    public String productImage;
    @Column(name="productName")
    public String productName;
    /**
     * Boxed, so a row with no price holds null rather than zero.
     */
    @Column(name="productPrice")
    public Double productPrice;
    @Column(name="userCode")
    public String userCode;


    /**
     * ActiveAndroid builds loaded rows through a public no-argument constructor, so this must
     * stay.
     */
    public ProductCollectDB() {
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
