/*
 * ActiveAndroid model for the UserCollectProduct table. Its public fields map to columns and are
 * also reachable through getters and setters that read and assign the same fields, so both routes
 * change what gets saved.
 */
package com.valtetor.shop.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.Model;

import java.io.Serializable;

@Table(name="UserCollectProduct")
public class UserCollectProduct
  extends Model
  implements Serializable
{
  @Column(name="createDate")
  public Long createDate;
  @Column(name="delFlag")
  public Integer delFlag;
  /**
   * Unique on productCode alone, not combined with userCode, so the table holds at most one row
   * per product code; saving a second row with the same code breaks the constraint.
   */
  @Column(name="productCode", unique=true)
  public String productCode;
  @Column(name="productName")
  public String productName;
  /**
   * Double, so stored prices carry binary floating-point rounding, e.g. 0.1 + 0.2 gives
   * 0.30000000000000004.
   */
  @Column(name="productPrice")
  public Double productPrice;
  @Column(name="productSmallImage")
  public String productSmallImage;
  @Column(name="shopCode")
  public String shopCode;
  @Column(name="userCode")
  public String userCode;
  
  public Long getCreateDate()
  {
    return this.createDate;
  }
  
  public Integer getDelFlag()
  {
    return this.delFlag;
  }
  
  public String getProductCode()
  {
    return this.productCode;
  }
  
  public String getProductName()
  {
    return this.productName;
  }
  
  public Double getProductPrice()
  {
    return this.productPrice;
  }
  
  public String getProductSmallImage()
  {
    return this.productSmallImage;
  }
  
  public String getShopCode()
  {
    return this.shopCode;
  }
  
  public String getUserCode()
  {
    return this.userCode;
  }
  
  public void setCreateDate(Long createDate)
  {
    this.createDate = createDate;
  }
  
  public void setDelFlag(Integer delFlag)
  {
    this.delFlag = delFlag;
  }
  
  /**
   * No checks; SQLite lets several rows hold NULL in a unique column, so null codes never collide.
   */
  public void setProductCode(String productCode)
  {
    this.productCode = productCode;
  }
  
  public void setProductName(String productName)
  {
    this.productName = productName;
  }
  
  public void setProductPrice(Double productPrice)
  {
    this.productPrice = productPrice;
  }
  
  public void setProductSmallImage(String productSmallImage)
  {
    this.productSmallImage = productSmallImage;
  }
  
  public void setShopCode(String shopCode)
  {
    this.shopCode = shopCode;
  }
  
  public void setUserCode(String userCode)
  {
    this.userCode = userCode;
  }
}
