package com.valtetor.shop.activity;

import android.app.Activity;
import android.view.View;

/**
 * 所有 AndroidAnnotations 生成的 Activity 的基类：HasViews 需要非泛型的 findViewById。
 */
public class BaseActivity extends Activity {

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
