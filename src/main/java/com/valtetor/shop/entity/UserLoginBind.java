package com.valtetor.shop.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.a_2;
import com.activeandroid.g;

/**
 * Persisted into the table named here, which uses a different naming style from the other tables.
 */
@a_2(a="user_login_bind")
public class UserLoginBind
  extends g
{
  /**
   * accessToken is kept as plain text in a column; expiresIn next to it is a String, so it must be
   * parsed before any time arithmetic.
   */
  @Column(a="accessToken")
  public String accessToken;
  @Column(a="bindStatus")
  public Integer bindStatus;
  /**
   * createDate is a String here, unlike the Long used by the other persisted entities.
   */
  @Column(a="createDate")
  public String createDate;
  @Column(a="delFlag")
  public Integer delFlag;
  @Column(a="expiresIn")
  public String expiresIn;
  @Column(a="openId")
  public String openId;
  @Column(a="remark")
  public String remark;
  /**
   * userBindType and bindStatus are Integer codes with no range enforced in this class; null when
   * unset.
   */
  @Column(a="userBindType")
  public Integer userBindType;
  @Column(a="userCode")
  public String userCode;
  
  /**
   * Getters and setters only mirror the public fields and apply no validation.
   */
  public String getAccessToken()
  {
    return this.accessToken;
  }
  
  public Integer getBindStatus()
  {
    return this.bindStatus;
  }
  
  public String getCreateDate()
  {
    return this.createDate;
  }
  
  public Integer getDelFlag()
  {
    return this.delFlag;
  }
  
  public String getExpiresIn()
  {
    return this.expiresIn;
  }
  
  public String getOpenId()
  {
    return this.openId;
  }
  
  public String getRemark()
  {
    return this.remark;
  }
  
  public Integer getUserBindType()
  {
    return this.userBindType;
  }
  
  public String getUserCode()
  {
    return this.userCode;
  }
  
  public void setAccessToken(String accessToken)
  {
    this.accessToken = accessToken;
  }
  
  public void setBindStatus(Integer bindStatus)
  {
    this.bindStatus = bindStatus;
  }
  
  public void setCreateDate(String createDate)
  {
    this.createDate = createDate;
  }
  
  public void setDelFlag(Integer delFlag)
  {
    this.delFlag = delFlag;
  }
  
  public void setExpiresIn(String expiresIn)
  {
    this.expiresIn = expiresIn;
  }
  
  public void setOpenId(String openId)
  {
    this.openId = openId;
  }
  
  public void setRemark(String remark)
  {
    this.remark = remark;
  }
  
  public void setUserBindType(Integer userBindType)
  {
    this.userBindType = userBindType;
  }
  
  public void setUserCode(String userCode)
  {
    this.userCode = userCode;
  }
}
