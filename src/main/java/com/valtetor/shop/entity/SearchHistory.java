/*
 * ActiveAndroid model mapping each field to a column of the SearchHistory table; searchKey and
 * searchType are indexed, and nothing keeps searchTypeName in step with searchType.
 */
package com.valtetor.shop.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.Model;

import java.io.Serializable;

@Table(name="SearchHistory")
public class SearchHistory
  extends Model
  implements Serializable
{
  @Column(name="createDate")
  public Long createDate;
  @Column(name="searchKey", index=true)
  public String searchKey;
  @Column(name="searchType", index=true)
  public Integer searchType;
  @Column(name="searchTypeName")
  public String searchTypeName;
}
