/*
 * Holds one display entry as plain fields with getters and setters. It does not extend Model, so
 * ActiveAndroid never stores it.
 */
package com.valtetor.shop.entity;

public class DynamicEntity {
	/**
	 * Is false until its setter is called, just as icon and imageUrl are 0 and the String fields
	 * are null.
	 */
	private boolean onlyImage;
	private String name;
	private String collect;
	private String city;
	private String intro;
	private int icon;
	/**
	 * imageUrl is an int, like icon, not a String.
	 */
	private int imageUrl;

	public String getCity() {
		return city;
	}

	public String getCollect() {
		return collect;
	}

	public int getIcon() {
		return icon;
	}

	public int getImageUrl() {
		return imageUrl;
	}

	public String getIntro() {
		return intro;
	}

	public String getName() {
		return name;
	}

	public boolean isOnlyImage() {
		return onlyImage;
	}


	public void setCity(String city) {
		this.city = city;
	}
	public void setCollect(String collect) {
		this.collect = collect;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public void setImageUrl(int imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnlyImage(boolean onlyImage) {
		this.onlyImage = onlyImage;
	}

}
