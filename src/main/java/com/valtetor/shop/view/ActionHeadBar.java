package com.valtetor.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 页面顶部的标题栏，标题居中显示。
 */
public class ActionHeadBar extends RelativeLayout {

    private TextView mTitleView;

    public ActionHeadBar(Context context) {
        super(context);
        init(context);
    }

    public ActionHeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionHeadBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // init runs after super has applied the XML attributes, so this colour replaces any
        // background set in the layout file.
        setBackgroundColor(Color.parseColor("#FF6600"));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the title both horizontally and vertically, whatever else the bar holds.
        params.addRule(CENTER_IN_PARENT);
        addView(mTitleView, params);
    }

    /**
     * 设置标题文字。
     */
    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
