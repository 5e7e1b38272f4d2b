package com.valtetor.shop.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.a_2;
import com.activeandroid.g;

/**
 * Stored entity holding which user commented on which product, with a timestamp.
 */
@a_2(a="UserComment")
public class UserComment
  extends g
{
  @Column(a="userCode", k=true)
  public String userCode;
  @Column(a="productCode", k=true)
  public String productCode;
  /**
   * createDate uses a different column flag from the two code fields.
   */
  @Column(a="createDate", c=true)
  public Long createDate;
  
  /**
   * No-argument constructor kept next to the full one.
   */
  public UserComment() {}
  
  public UserComment(String userCode, String productCode, Long createDate)
  {
    this.userCode = userCode;
    this.productCode = productCode;
    this.createDate = createDate;
  }
}
