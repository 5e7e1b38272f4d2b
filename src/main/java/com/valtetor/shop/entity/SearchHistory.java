package com.valtetor.shop.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.a_2;
import com.activeandroid.g;

import java.io.Serializable;

/**
 * Persisted under the table name given here; the class name and this name must stay in step with
 * stored data.
 */
@a_2(a="SearchHistory")
public class SearchHistory
  extends g
  implements Serializable
{
  @Column(a="createDate")
  public Long createDate;
  /**
   * searchKey and searchType carry the same column flag, so they are treated together.
   */
  @Column(a="searchKey", k=true)
  public String searchKey;
  @Column(a="searchType", k=true)
  public Integer searchType;
  @Column(a="searchTypeName")
  public String searchTypeName;
}
