/*
 * Shows one sort label in a clickable horizontal LinearLayout. A click makes the tab active, flips
 * the sort order, redraws it through refresh and then hands the new order to the listener. Nothing
 * here deactivates sibling tabs; code outside must call deactivate on them.
 */
package com.valtetor.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.shop.constant.Order;

/**
 * 排序标签：每次点击都选中它，并在升序和降序之间切换（第一次点击为降序）。
 * 选中的标签文字变色，并在后面显示 ↓（降序）或 ↑（升序）。
 */
public class OrderTextView extends LinearLayout {

    private static final int COLOR_ACTIVE = Color.parseColor("#FF6600");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private TextView mTextView;
    private String mText = "";
    private boolean mActivated = false;
    /**
     * Starting from ASC makes the first click flip to DESC.
     */
    private Order mOrder = Order.ASC;
    private OnTabClickListener mListener;

    /**
     * 标签被点击后的回调，参数是点击后的排序方向。
     */
    public interface OnTabClickListener {
        void onClick(Order type);
    }

    public OrderTextView(Context context) {
        super(context);
        init(context);
    }

    public OrderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine(true);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivated = true;
                // The order flips even when the tab was inactive: click gives DESC, deactivate
                // keeps DESC, and the next click gives ASC.
                mOrder = (mOrder == Order.DESC) ? Order.ASC : Order.DESC;
                // Redraws before calling the listener, so the new arrow is already shown when the
                // callback runs.
                refresh();
                if (mListener != null) {
                    mListener.onClick(mOrder);
                }
            }
        });
        // Until setText is called, the tab shows empty text in the normal colour.
        refresh();
    }

    public void setText(String text) {
        // null becomes "" so the label never shows "null".
        mText = (text == null) ? "" : text;
        refresh();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    public boolean isTabActivated() {
        return mActivated;
    }

    /**
     * 取消选中，恢复普通样式；排序方向保留，下次点击时再切换。
     */
    public void deactivate() {
        mActivated = false;
        refresh();
    }

    /**
     * The only place that writes the label's text and colour. For example, text "价格" shows "价格 ↑"
     * when active with ASC, and plain "价格" in grey when inactive.
     */
    private void refresh() {
        if (mActivated) {
            mTextView.setText(mText + (mOrder == Order.ASC ? " ↑" : " ↓"));
            mTextView.setTextColor(COLOR_ACTIVE);
        } else {
            mTextView.setText(mText);
            mTextView.setTextColor(COLOR_NORMAL);
        }
    }
}
