/*
 * Groups a comment count with a Shop and a ShopBase as one value. Each field is null until set,
 * and the getters return the stored references.
 */
package com.valtetor.shop.entity;

public class ProMapVO {
	private Integer proCommentNum;

	private Shop shop;

	private ShopBase shopBase;

	public Integer getProCommentNum() {
		return proCommentNum;
	}

	public Shop getShop() {
		return shop;
	}

	public ShopBase getShopBase() {
		return shopBase;
	}

	public void setProCommentNum(Integer proCommentNum) {
		this.proCommentNum = proCommentNum;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public void setShopBase(ShopBase shopBase) {
		this.shopBase = shopBase;
	}
}
