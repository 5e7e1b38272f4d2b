/*
 * Plain holder for one comment: its text, product and user codes, the user's nickname and head
 * image, a creation time and a flag, each behind a direct getter and setter.
 */
package com.valtetor.shop.entity;

public class UserCommentPrudoct
{
  private String commentContent;
  /**
   * Long, matching UserComment's createDate column, so the two can be compared without conversion.
   */
  private Long createDate;
  /**
   * Integer wrapper; null until set, so unboxing an unset value throws NullPointerException.
   */
  private Integer delFlag;
  private String nickName;
  private String productCode;
  private String userCode;
  private String userHeadImg;
  
  public String getCommentContent()
  {
    return this.commentContent;
  }
  
  public Long getCreateDate()
  {
    return this.createDate;
  }
  
  public Integer getDelFlag()
  {
    return this.delFlag;
  }
  
  public String getNickName()
  {
    return this.nickName;
  }
  
  public String getProductCode()
  {
    return this.productCode;
  }
  
  public String getUserCode()
  {
    return this.userCode;
  }
  
  public String getUserHeadImg()
  {
    return this.userHeadImg;
  }
  
  public void setCommentContent(String commentContent)
  {
    this.commentContent = commentContent;
  }
  
  public void setCreateDate(Long createDate)
  {
    this.createDate = createDate;
  }
  
  public void setDelFlag(Integer delFlag)
  {
    this.delFlag = delFlag;
  }
  
  public void setNickName(String nickName)
  {
    this.nickName = nickName;
  }
  
  public void setProductCode(String productCode)
  {
    this.productCode = productCode;
  }
  
  public void setUserCode(String userCode)
  {
    this.userCode = userCode;
  }
  
  /**
   * Stores the string as given; nothing here checks it against userCode.
   */
  public void setUserHeadImg(String userHeadImg)
  {
    this.userHeadImg = userHeadImg;
  }
}
