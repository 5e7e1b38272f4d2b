package com.valtetor.shop.entity;

import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.valtetor.shop.entity.myset.UserCollectShop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for the locally stored product and shop favourites; the shared static field ucp
 * makes findCollectProduct unsafe to call from several threads at once.
 */
public class AndroidStorage extends Model {
    static UserCollectProduct ucp;

    /**
     * @category 删除商品收藏
     * @param productCode 商品编码
     **/
    public static void delete(String productCode) {
        // Wrapping the delete in a transaction means endTransaction rolls it back if execute
        // throws before setTransactionSuccessful.
        ActiveAndroid.beginTransaction();
        try {
            // Removes the row with this productCode; a null code matches nothing.
            new Delete().from(UserCollectProduct.class).where("productCode = ?", productCode)
                    .execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * @category 删除商家收藏
     * @param shopCode 商家编码
     **/
    public static void deleteShop(String shopCode) {
        ActiveAndroid.beginTransaction();
        try {
            // Removes every favourite row for this shopCode, including duplicates.
            new Delete().from(UserCollectShop.class).where("shopCode = ?", shopCode)
                    .execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Returns null both when no row matches and when the query throws, so callers cannot tell the
     * two apart.
     */
    public static UserCollectProduct findCollectProduct(String productCode) {
        try {
            ucp = new Select()
                    .from(UserCollectProduct.class)
                    .where("productCode=?", productCode)
                    .executeSingle();
        }catch (Exception e){
            // Returning here leaves ucp holding the result of the previous call.
            return null;
        }

        return ucp;
    }
    /**
     * @category 查询商品所有收藏
     **/
    public static List<UserCollectProduct> getAll() {
        return new Select().from(UserCollectProduct.class).execute();
    }

    /**
     * @category 同步获取-日期之后的商品和商家收藏信息
     * @param userCode 用户的userCode
     **/
    public static Map<String, Object> getCollectProList(String userCode){
        Map<String, Object> map = new HashMap<String, Object>();
        List<UserCollectProduct> userCollectProducts;
        List<UserCollectShop> userCollectShops;
        // Only the newest history row for this user counts, since rows are sorted by createDate
        // descending and limited to one.
        UserCollectHistory history = new Select().from(UserCollectHistory.class).where("userCode=?", userCode).orderBy("createDate desc").limit(1).executeSingle();
        //有同步记录
        if (history != null) {
            Long create_date = history.createDate;//最近一次同步时间
            // Strictly greater than, so a favourite saved in the same millisecond as the last sync
            // is left out of this batch.
            userCollectProducts = new Select().from(UserCollectProduct.class).where("createDate > ?", create_date).execute();
            userCollectShops = new Select().from(UserCollectShop.class).where("createDate > ?", create_date).execute();
        } else {//没有同步记录
            // With no sync record yet, every stored favourite is returned, whichever user saved
            // it.
            userCollectProducts = new Select().from(UserCollectProduct.class).execute();
            userCollectShops = new Select().from(UserCollectShop.class).execute();
        }
        // Callers read the lists back by these two keys, so renaming either key breaks them.
        map.put("collProList",userCollectProducts);
        map.put("collShopList",userCollectShops);

        return map;
    }

    /**
     * @category 根据shopCode查询商家收藏
     * @param shopCode shopCode
     **/
    public static  UserCollectShop getShop(String shopCode){
      // If several rows share the shopCode, only one of them is returned.
      return new Select().from(UserCollectShop.class).where("shopCode=?", shopCode).executeSingle();
    }
    /**
     * @category 查询商家收藏
     **/
    public static List<UserCollectShop> getShop(){
        return new Select().from(UserCollectShop.class).execute();
    }
    /**
     * @category 保存商品收藏
     * @param shopCode 商家编码
     * @param productCode 商品code
     * @param productName 商品名称
     * @param productPrice 商品价格
     * @param productSmallImage 商品图片
     **/
    public static void saveItem(String shopCode, String productCode, String productName,
                                   Double productPrice, String productSmallImage) {
        ActiveAndroid.beginTransaction();
        try {
            UserCollectProduct collectProduct = new UserCollectProduct();
            collectProduct.shopCode = shopCode;
            collectProduct.productCode = productCode;
            collectProduct.productName = productName;
            collectProduct.productPrice = productPrice;
            collectProduct.productSmallImage = productSmallImage;
            // Epoch milliseconds, compared directly with the sync time in getCollectProList.
            collectProduct.createDate = System.currentTimeMillis();
            collectProduct.delFlag = 1;
            // productCode is a unique column, so saving a product already stored fails the insert
            // and leaves the existing row as it is.
            collectProduct.save();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
    /**
     * @category 保存商家收藏
     * @param shopCode 商家编码
     * @param shopName 商家名称
     * @param shopSmallImage 商家图片
     **/
    public static void saveShopItem(String shopCode, String shopName,
                                String shopSmallImage) {
        ActiveAndroid.beginTransaction();
        try {
            UserCollectShop collectShop = new UserCollectShop();
            collectShop.shopCode =shopCode;
            collectShop.shopName=shopName;
            collectShop.shopSmallImage=shopSmallImage;
            collectShop.delFlag=1;
            // Epoch milliseconds, compared against the last sync time in getCollectProList.
            collectShop.createDate=System.currentTimeMillis();
            // Unlike saveItem's productCode, shopCode is not unique, so calling it twice for one
            // shop leaves two rows.
            collectShop.save();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
    /**
     * @category 判断用户是否已经收藏该商品
     * @param productCode 商品编码
     **/
    public static boolean userIsCollectProduct(String productCode) {
        boolean isCollect=false;
            //根据ProductCode查询相关数据记录
            int collectCount = new Select().from(UserCollectProduct.class).where(
                    "productCode=?", productCode).count();
            // Exactly one row means saved; zero means not saved; more than one is logged and also
            // reported as not saved.
            if (collectCount!=0) {
                if (collectCount==1) {
                    isCollect=true;
                } else{
                    Log.e("error", "the sqlLite table is error");
                }
            }
        return isCollect;
    }
}
