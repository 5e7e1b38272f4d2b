/*
 * Holds a shared click listener for SweetAlert dialogs; the field is public, static and not final.
 */
package com.valtetor.shop.util;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * SweetAlert 对话框的公用监听器。
 */
public class SweetUtil {

    /**
     * 取消按钮：关闭对话框。
     */
    public static SweetAlertDialog.OnSweetClickListener cancelListener = new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog dialog) {
            // Only closes the dialog, which callers can use for any button that should do nothing
            // else.
            dialog.dismiss();
        }
    };
}
