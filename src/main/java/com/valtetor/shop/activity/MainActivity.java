/*
 * Hosts three bottom tabs whose fragments are created on first selection and are afterwards only
 * hidden and shown, so each keeps its state. A fourth tab control opens the search screen instead
 * of switching. current remembers the visible index; it starts at -1 so the first showTab has
 * nothing to hide.
 */
package com.valtetor.shop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.fragment.AddressFragment;
import com.valtetor.shop.fragment.DynamicFragment;
import com.valtetor.shop.fragment.MyFragment_;

/**
 * 首页：底部标签切换动态、附近店铺和"我的"，搜索标签打开搜索页面。
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private Fragment[] fragments = new Fragment[3];
    private TextView[] tabs = new TextView[3];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        tabs[0] = (TextView) findViewById(R.id.actionBarTabOne);
        tabs[1] = (TextView) findViewById(R.id.actionBarTabTwo);
        tabs[2] = (TextView) findViewById(R.id.actionBarTabFour);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // TabThree is not in the tabs array, so it is never highlighted and only launches search.
        findViewById(R.id.actionBarTabThree).setOnClickListener(this);
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBarTabThree) {
            SearchActivity_.intent(this).start();
        } else if (v.getId() == R.id.actionBarTabTwo) {
            showTab(1);
        } else if (v.getId() == R.id.actionBarTabFour) {
            showTab(2);
        } else {
            // The only remaining view with this listener is TabOne, so the else branch selects tab
            // 0.
            showTab(0);
        }
    }

    void showTab(int index) {
        // Reselecting the visible tab returns early instead of committing an empty transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
            tabs[current].setTextColor(0xFF333333);
        }
        if (fragments[index] == null) {
            // Example: the first switch from 0 to 2 hides fragment 0, greys tab 0, builds
            // MyFragment_, adds it to mainActionContent and colours tab 2 orange. Returning to 0
            // later just shows the existing fragment.
            fragments[index] = index == 0 ? new DynamicFragment() : index == 1 ? new AddressFragment() : MyFragment_.builder().build();
            ft.add(R.id.mainActionContent, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        tabs[index].setTextColor(0xFFFF6600);
        ft.commit();
        current = index;
    }
}
