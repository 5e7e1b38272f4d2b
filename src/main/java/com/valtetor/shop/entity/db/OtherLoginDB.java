/*
 * Removes every stored login binding of one bind type in a single transaction; the static field
 * holds one binding shared across the whole process.
 */
package com.valtetor.shop.entity.db;

import com.activeandroid.ActiveAndroid;
import com.valtetor.shop.entity.UserLoginBind;

public class OtherLoginDB {
    public static UserLoginBind bind;

    public static void removeBindData(int bindType) {
        ActiveAndroid.beginTransaction();

        try {
            new com.activeandroid.query.Delete().from(UserLoginBind.class).where("userBindType=?", bindType).execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws, and because the success mark was then skipped, the
            // transaction rolls back.
            ActiveAndroid.endTransaction();
        }

    }
}
