/*
 * Shared server constants: a base host, image-size suffixes, and JSON endpoint URLs for account
 * binding, favourite products and shops, and the promotion list and detail. Each endpoint is
 * SERVER_HOST plus a shopjson path.
 */
package com.valtetor.shop.constant;

public class MyContent {

    public static final String SERVER_HOST = "http://mall.example/";


    /**
     * An alias, so update requests use the same host as every other endpoint here.
     */
    public static final String UPDATE_SERVER_HOST = SERVER_HOST;


    /**
     * These suffixes go after an image path, as PromotionListAdapter does with aliUrl + path +
     * activity_logo_img, and have no meaning on their own.
     */
    public static final String activity_logo_img="@!p-a-h-w900-h450";


    public static final String img_logo_img="@!p-l-h-e-280-n";


    public static final String img_list_head_img = "@!p-l-h-e-280";


    /** 绑定第三方账户 */
    public static final String set_bind_login_user =
            SERVER_HOST+ "shopjson/bindOtherLoginUser.do";


    /** 解除绑定第三方账户 */
    public static final String set_un_bind_login_user =
            SERVER_HOST + "shopjson/unbindOtherLoginUser.do";


    /*
        我的收藏，商品列表
     */
    public static final String my_load_user_collect_pro =
            SERVER_HOST + "shopjson/loadCollectProductList.do";


    /*
        我的收藏，店铺列表
     */
    public static final String my_load_user_collect_shop =
            SERVER_HOST + "shopjson/loadCollectShopList.do";

    /*
        活动列表
     */
    public static final String my_load_promotion_list =
            SERVER_HOST + "shopjson/loadActivityList.do";

    /*
       活动详情
    */
    public static final String my_load_promotion_detail =
            SERVER_HOST + "shopjson/loadPromotionDetail.do";
}
