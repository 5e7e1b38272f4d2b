/*
 * Plain holder for one label record: seven private fields, each read and written only through its
 * own getter and setter, with no checks, defaults or links between fields.
 */
package com.valtetor.shop.entity;

public class ProductLabel
{
  /**
   * Kept as a String, unlike the Long createDate in UserBase and the collect and comment entities,
   * so any date arithmetic must parse it first.
   */
  private String createDate;
  /**
   * Integer wrappers here and in id stay null until set; unboxing an unset value to int throws
   * NullPointerException.
   */
  private Integer delFlag;
  private Integer id;
  private String labelCode;
  private String labelName;
  private String shopCode;
  private String userCode;
  
  public String getCreateDate()
  {
    return this.createDate;
  }
  
  public Integer getDelFlag()
  {
    return this.delFlag;
  }
  
  public Integer getId()
  {
    return this.id;
  }
  
  public String getLabelCode()
  {
    return this.labelCode;
  }
  
  public String getLabelName()
  {
    return this.labelName;
  }
  
  public String getShopCode()
  {
    return this.shopCode;
  }
  
  public String getUserCode()
  {
    return this.userCode;
  }
  
  public void setCreateDate(String createDate)
  {
    this.createDate = createDate;
  }
  
  public void setDelFlag(Integer delFlag)
  {
    this.delFlag = delFlag;
  }
  
  public void setId(Integer id)
  {
    this.id = id;
  }
  
  public void setLabelCode(String labelCode)
  {
    this.labelCode = labelCode;
  }
  
  public void setLabelName(String labelName)
  {
    this.labelName = labelName;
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
