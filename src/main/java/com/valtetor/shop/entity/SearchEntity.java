/*
 * Bundles a search result: a product list, a shop list and a searchType, with nothing here tying
 * searchType to which list is filled.
 */
package com.valtetor.shop.entity;

import java.util.List;

public class SearchEntity
{
  private List<Product> productList;
  private Integer searchType;
  private List<ShopBase> shopBaseList;
  
  public List<Product> getProductList()
  {
    return this.productList;
  }
  
  public Integer getSearchType()
  {
    return this.searchType;
  }
  
  public List<ShopBase> getShopBaseList()
  {
    return this.shopBaseList;
  }
  
  /**
   * Stores the caller's list by reference, so later changes to that list show through the getter.
   */
  public void setProductList(List<Product> productList)
  {
    this.productList = productList;
  }
  
  public void setSearchType(Integer searchType)
  {
    this.searchType = searchType;
  }
  
  public void setShopBaseList(List<ShopBase> shopBaseList)
  {
    this.shopBaseList = shopBaseList;
  }
}
