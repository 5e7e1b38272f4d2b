/*
 * Plain profile holder: seventeen private fields, each with a getter and setter that read or
 * assign it directly, with no checks, defaults or derived values. Unlike the entities extending
 * Model, it has no ActiveAndroid table mapping of its own.
 */
package com.valtetor.shop.entity;

public class UserBase
{
  /**
   * age, delStatus, id, sex and userType are Integer wrappers that stay null until set, so
   * comparing an unset one with == against an int unboxes it and throws NullPointerException.
   */
  private Integer age;
  /**
   * Held as a Long here, while ProductLabel and UserLoginBind keep createDate as a String.
   */
  private Long createDate;
  private Integer delStatus;
  private String email;
  /**
   * Two separate image fields; setting one never updates the other.
   */
  private String headBigImage;
  private String headSmallImage;
  private Integer id;
  private String mobile;
  private String nickName;
  private String qq;
  private String realName;
  /**
   * remark and remark1 are independent fields with no shared logic.
   */
  private String remark;
  private String remark1;
  private Integer sex;
  private String userCode;
  private Integer userType;
  private String weibo;
  
  public Integer getAge()
  {
    return this.age;
  }
  
  public Long getCreateDate()
  {
    return this.createDate;
  }
  
  public Integer getDelStatus()
  {
    return this.delStatus;
  }
  
  public String getEmail()
  {
    return this.email;
  }
  
  public String getHeadBigImage()
  {
    return this.headBigImage;
  }
  
  public String getHeadSmallImage()
  {
    return this.headSmallImage;
  }
  
  public Integer getId()
  {
    return this.id;
  }
  
  public String getMobile()
  {
    return this.mobile;
  }
  
  public String getNickName()
  {
    return this.nickName;
  }
  
  public String getQq()
  {
    return this.qq;
  }
  
  public String getRealName()
  {
    return this.realName;
  }
  
  public String getRemark()
  {
    return this.remark;
  }
  
  public String getRemark1()
  {
    return this.remark1;
  }
  
  public Integer getSex()
  {
    return this.sex;
  }
  
  public String getUserCode()
  {
    return this.userCode;
  }
  
  public Integer getUserType()
  {
    return this.userType;
  }
  
  public String getWeibo()
  {
    return this.weibo;
  }
  
  /**
   * Accepts any value, including null or negative numbers; no range is enforced.
   */
  public void setAge(Integer age)
  {
    this.age = age;
  }
  
  public void setCreateDate(Long createDate)
  {
    this.createDate = createDate;
  }
  
  public void setDelStatus(Integer delStatus)
  {
    this.delStatus = delStatus;
  }
  
  public void setEmail(String email)
  {
    this.email = email;
  }
  
  public void setHeadBigImage(String headBigImage)
  {
    this.headBigImage = headBigImage;
  }
  
  public void setHeadSmallImage(String headSmallImage)
  {
    this.headSmallImage = headSmallImage;
  }
  
  public void setId(Integer id)
  {
    this.id = id;
  }
  
  public void setMobile(String mobile)
  {
    this.mobile = mobile;
  }
  
  public void setNickName(String nickName)
  {
    this.nickName = nickName;
  }
  
  public void setQq(String qq)
  {
    this.qq = qq;
  }
  
  public void setRealName(String realName)
  {
    this.realName = realName;
  }
  
  public void setRemark(String remark)
  {
    this.remark = remark;
  }
  
  public void setRemark1(String remark1)
  {
    this.remark1 = remark1;
  }
  
  public void setSex(Integer sex)
  {
    this.sex = sex;
  }
  
  public void setUserCode(String userCode)
  {
    this.userCode = userCode;
  }
  
  /**
   * Stored as given; nothing ties userType to any other field.
   */
  public void setUserType(Integer userType)
  {
    this.userType = userType;
  }
  
  public void setWeibo(String weibo)
  {
    this.weibo = weibo;
  }
}
