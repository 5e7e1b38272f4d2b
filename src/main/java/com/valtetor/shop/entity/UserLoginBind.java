/*
 * ActiveAndroid model mapped to the user_login_bind table, so raw SQL against it must use that
 * name rather than the class name. Each of the nine public columns also has a getter and setter
 * that read and assign the same field.
 */
package com.valtetor.shop.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.Model;

@Table(name="user_login_bind")
public class UserLoginBind
  extends Model
{
  @Column(name="accessToken")
  public String accessToken;
  /**
   * bindStatus, delFlag and userBindType are Integer wrappers that stay null until set.
   */
  @Column(name="bindStatus")
  public Integer bindStatus;
  /**
   * createDate and expiresIn are Strings here, so any comparison or expiry arithmetic must parse
   * them first; text order matches time order only for fixed-width formats.
   */
  @Column(name="createDate")
  public String createDate;
  @Column(name="delFlag")
  public Integer delFlag;
  @Column(name="expiresIn")
  public String expiresIn;
  @Column(name="openId")
  public String openId;
  @Column(name="remark")
  public String remark;
  @Column(name="userBindType")
  public Integer userBindType;
  @Column(name="userCode")
  public String userCode;
  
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
  
  /**
   * No check links userCode to openId; each is written independently.
   */
  public void setUserCode(String userCode)
  {
    this.userCode = userCode;
  }
}
