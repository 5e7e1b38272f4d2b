/*
 * Shared URL and APK constants. Endpoint URLs are built from web_url, which equals host_url. The
 * web page URLs end in an open query parameter. The APK entries describe the seller app download.
 */
package com.valtetor.shop.constant;

public interface ConstantLong {

	/**
	 * 路徑
	 */

	String host = "";
	String host_url = host+"http://mall.example/";

	/**
	 * URL
	 */
	String web_url = host_url;
	String collShopUserListUrl = web_url+"dynamic/findCollShopUserList.htm";
	String regCheckAccountUrl = web_url+"dynamic/checkAccount.htm";
	String shopIndexSearchUrl = web_url+"dynamic/shopIndexSearch.htm";

	/**
	 * 网页界面URL
	 */
	String web_hot_products_url = web_url+"mshop/msProHot.htm?shopCode=";
	String web_activity_items_url = web_url+"mshop/msActive.htm?shopCode=";
	String web_shop_index_url = web_url+"mshop/showMshop.htm?shopCode=";
	String web_user_comment_product_url = web_url+"mshop/msCommentPro.htm?productCode=";
	String web_shop_msg_url = web_url+"mshop/mshopDetail.htm?shopCode=";
	String web_product_items_url = web_url+"mshop/msProduct.htm?shopCode=";
	String web_activity_msg_url =  web_url+"mshop/msActiveDetail.htm?activityCode=";
	String web_product_msg_url = web_url+"mshop/msProDetail.htm?productCode=";
	String web_cover_type_pros_url = web_url+"mshop/coverType.htm?coverTypeCode=";

	String web_login_url = web_url + "mshop/msLogin.htm";

	/**
	 * APK路徑
	 */
	String APK_URL = host_url+"upload/app-release0.1.5.apk";

	/**
	 * APK名称
	 */
	String APK_NAME = "app-release0.1.5.apk";

	/**
	 * APK文件夹名称
	 */
	String APK_FOLDER = "upload";

	/**
	 * APK内容说明
	 */
	String APK_DESCRIPTION = "优商圈卖家版是服务于商家的app应用";

	/**
	 * APK标题
	 */
	String APK_TITLE = "优商圈卖家版";

	/**
	 * 卖家APK包名
	 */
	String SALE_PACKAGE_NAME = "com.trade.bluehole.trad";

	/**
	 * 没有查询到结果
	 */
	String noSearchResult = "没有查询到结果";

}
