/*
 * An EditText subclass with no behaviour of its own. Its three constructors only pass through, so
 * layouts can inflate it with or without a style.
 */
package com.valtetor.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 评论输入框，在布局文件里使用。
 */
public class MyEditView extends EditText {

    public MyEditView(Context context) {
        super(context);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
