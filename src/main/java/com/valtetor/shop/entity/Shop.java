/*
 * Serializable shop detail with location, tags and counts, filled by reflection since it has no
 * setters.
 */
package com.valtetor.shop.entity;

import java.io.Serializable;

/**
 * 店铺：地址、位置、标签和各项计数。作为 Intent 的 "shop" 附加数据传递，所以可序列化。
 */
public class Shop implements Serializable {

    /**
     * A fixed id keeps a Shop serialized into an Intent readable by the receiving screen when
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String shopCode;
    /** 店铺名称 */
    private String title;
    private String address;
    /** 店铺标签 */
    private String tags;
    /** 开店时间（毫秒） */
    private Long createDate;
    /**
     * Both coordinates are boxed and stay null when the server sends no location.
     */
    private Double longitude;
    private Double latitude;
    /** 商品数 */
    private Integer proNum;
    /** 收藏数 */
    private Integer collectNum;
    /** 热销商品数 */
    private Integer hotNum;
    /** 活动数 */
    private Integer activityNum;
    /** 实名认证：1 为已认证 */
    private Integer shiMing;
    /** 联系电话 */
    private String mobile;

    public String getShopCode() {
        return shopCode;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getTags() {
        return tags;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * The counts are boxed Integers, so any of them can be null.
     */
    public Integer getProNum() {
        return proNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public Integer getHotNum() {
        return hotNum;
    }

    public Integer getActivityNum() {
        return activityNum;
    }

    /**
     * Boxed, so an absent value is null; compare with equals rather than by unboxing.
     */
    public Integer getShiMing() {
        return shiMing;
    }

    public String getMobile() {
        return mobile;
    }
}
