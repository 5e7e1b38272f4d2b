/*
 * Subclass of AccountSetActivity that finds its views and attaches their click handlers once a
 * layout is set. onCreate makes this instance's notifier the current one while init_ registers the
 * activity as listener and the parent onCreate runs. Each setContentView override then fires that
 * notifier, and onViewChanged looks up the account widgets, wires the back, binding and logout
 * handlers, and finally calls initData. The static intent methods return the builder used to start
 * this screen.
 */
package com.valtetor.shop.activity.seting;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountSetActivity_
    extends AccountSetActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Kept per instance so the listener registered during onCreate is tied to this activity alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current at this moment, which onCreate has just set
        // to this instance's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static AccountSetActivity_$IntentBuilder_ intent(Context context) {
        return new AccountSetActivity_$IntentBuilder_(context);
    }

    public static AccountSetActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AccountSetActivity_$IntentBuilder_(fragment);
    }

    public static AccountSetActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new AccountSetActivity_$IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored afterwards, so the swap lasts only through
        // init_ and the parent onCreate. Registration happens before super.onCreate, so a
        // setContentView call made there already reaches onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the current layout lacks that id. The layout fields are
        // null-checked before handlers are attached, but the text fields are stored as found.
        set_head_slogan = ((TextView) hasViews.findViewById(R.id.set_head_slogan));
        set_head_view = ((CircleImageView) hasViews.findViewById(R.id.set_head_view));
        set_bind_weixin_text = ((TextView) hasViews.findViewById(R.id.set_bind_weixin_text));
        set_bind_sina_layout = ((LinearLayout) hasViews.findViewById(R.id.set_bind_sina_layout));
        set_head_name = ((TextView) hasViews.findViewById(R.id.set_head_name));
        set_bind_sina_text = ((TextView) hasViews.findViewById(R.id.set_bind_sina_text));
        set_bind_qq_layout = ((LinearLayout) hasViews.findViewById(R.id.set_bind_qq_layout));
        set_bind_weixin_layout = ((LinearLayout) hasViews.findViewById(R.id.set_bind_weixin_layout));
        set_bind_qq_text = ((TextView) hasViews.findViewById(R.id.set_bind_qq_text));
        {
            // The back view is not kept in a field; it only receives a click handler.
            View view = hasViews.findViewById(R.id.shop_main_head_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        mRlBackClick();
                    }

                }
                );
            }
        }
        {
            if (set_bind_sina_layout!= null) {
                set_bind_sina_layout.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickSinaBind();
                    }

                }
                );
            }
        }
        {
            if (set_bind_weixin_layout!= null) {
                set_bind_weixin_layout.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickWeixinBind();
                    }

                }
                );
            }
        }
        {
            if (set_bind_qq_layout!= null) {
                set_bind_qq_layout.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickQQBind();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.set_logout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        clickLogOut();
                    }

                }
                );
            }
        }
        // Runs last, so initData sees every field assigned and every handler attached.
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView variants notify only after the content is in place, so the
        // lookups in onViewChanged can find the new views.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

}
