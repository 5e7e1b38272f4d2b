/*
 * One shop promotion, filled by reflection; it only has getters.
 */
package com.valtetor.shop.entity.promotion;

/**
 * 店铺的一个促销活动，在活动列表里显示。
 */
public class ShopActivity {

    private String activityCode;
    private String activityName;
    /** 活动图片路径 */
    private String activityImg;
    private String shopCode;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public String getShopCode() {
        return shopCode;
    }
}
