package com.valtetor.shop.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.a_2;
import com.activeandroid.g;

import java.io.Serializable;

/**
 * Stored in the table named here; only two columns, both carrying the same column flag.
 */
@a_2(a="UserCollectHistory")
public class UserCollectHistory
  extends g
  implements Serializable
{
  /**
   * createDate is a Long, matching the other persisted entities, unlike ProductLabel's String.
   */
  @Column(a="createDate", k=true)
  public Long createDate;
  @Column(a="userCode", k=true)
  public String userCode;
}
