/*
 * ActiveAndroid model linking an indexed userCode and productCode; createDate is declared notNull,
 * so saving a row whose createDate is null fails.
 */
package com.valtetor.shop.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.Model;

@Table(name="UserComment")
public class UserComment
  extends Model
{
  @Column(name="userCode", index=true)
  public String userCode;
  @Column(name="productCode", index=true)
  public String productCode;
  @Column(name="createDate", notNull=true)
  public Long createDate;
  
  /**
   * Needed because declaring the three-argument constructor removes Java's default one, and
   * ActiveAndroid builds loaded rows through a no-argument constructor.
   */
  public UserComment() {}
  
  public UserComment(String userCode, String productCode, Long createDate)
  {
    this.userCode = userCode;
    this.productCode = productCode;
    this.createDate = createDate;
  }
}
