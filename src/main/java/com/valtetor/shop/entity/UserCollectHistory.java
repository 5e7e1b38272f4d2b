/*
 * ActiveAndroid model for the UserCollectHistory table with indexed createDate and userCode
 * columns and no accessors; the row id comes from Model.
 */
package com.valtetor.shop.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.Model;

import java.io.Serializable;

@Table(name="UserCollectHistory")
public class UserCollectHistory
  extends Model
  implements Serializable
{
  @Column(name="createDate", index=true)
  public Long createDate;
  @Column(name="userCode", index=true)
  public String userCode;
}
