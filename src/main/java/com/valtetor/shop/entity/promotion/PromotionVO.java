/*
 * Holds one promotion as display data: the shop's name and code; the activity's image, name,
 * profile, details, rules and notice; a contact address and mobile; a longitude and latitude; and
 * a distance. It is a plain mutable bean with no logic, and the full constructor fills every field
 * except distance, which stays null until setDistance is called.
 */
package com.valtetor.shop.entity.promotion;

public class PromotionVO {

    private String activityImg;
    private String activityName;
    private String activityProfile;
    private String address;
    private String mobile;
    private String details;
    private String rules;
    /**
     * Longitude and latitude are boxed, so either may be null when unknown.
     */
    private Double longitude;
    private Double latitude;
    private String notice;
    private String shopName;
    private String shopCode;
    private Integer distance;//距离

    public PromotionVO() {
    }

    /**
     * Arguments run shopName and shopCode, then the activity and contact strings, then notice,
     * then longitude before latitude, an order that differs from the field declarations; since ten
     * are Strings and two are Doubles, swapping two of the same type compiles without error and
     * silently mixes the values.
     */
    public PromotionVO(String shopName,String shopCode,String activityImg,String activityName,String activityProfile,String address,String mobile,String details,String rules,String notice,Double longitude,Double latitude) {
        this.shopName = shopName;
        this.shopCode = shopCode;
        this.activityImg = activityImg;
        this.activityName = activityName;
        this.activityProfile = activityProfile;
        this.address = address;
        this.mobile = mobile;
        this.details = details;
        this.rules = rules;
        this.notice = notice;
        this.longitude = longitude;
        this.latitude = latitude;

    }

    public String getActivityImg() {
        return activityImg;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityProfile() {
        return activityProfile;
    }

    public String getAddress() {
        return address;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Null for any instance built by either constructor until a caller sets it.
     */
    public Integer getDistance() {
        return distance;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNotice() {
        return notice;
    }

    public String getRules() {
        return rules;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityProfile(String activityProfile) {
        this.activityProfile = activityProfile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * The only way to set distance, since the full constructor does not take it.
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
