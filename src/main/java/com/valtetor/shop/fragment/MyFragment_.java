/*
 * Extends MyFragment with view lookup, click wiring and main-thread posting of layout updates.
 * During onCreate it swaps in its own OnViewChangedNotifier, registers itself as a listener and
 * then restores the previous notifier, so the registration lands on this instance's notifier
 * alone. onCreateView keeps the root view, which findViewById searches until onDestroyView clears
 * it. Once onViewCreated runs, the notifier calls onViewChanged. That method binds the parent's
 * view fields, attaches click handlers to the views that exist, and then calls initData.
 */
package com.valtetor.shop.fragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.view.InnerGridView;
import com.rockerhieu.emojicon.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.hoang8f.widget.FButton;

public final class MyFragment_
    extends MyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered while this fragment's onCreate runs, and is told of the view
     * once per onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper in the constructor, so setLayout can be called from any thread.
     */
    private Handler handler_;
    private View contentView_;

    public MyFragment_()
    {
        handler_ = new Handler(Looper.getMainLooper());
    }

    /**
     * Set arguments on the returned builder, then call build to get a configured instance.
     */
    public static MyFragment_$FragmentBuilder_ builder()
    {
        return new MyFragment_$FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState)
    {
        // Registers with whichever notifier is current, which onCreate makes the field
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public View findViewById(int id)
    {
        // Before onCreateView and after onDestroyView this returns null, so lookups made outside
        // that window yield null.
        if(contentView_ == null)
            return null;
        else
            return contentView_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The swap must come before init_ so the registration targets this fragment's notifier.
        // Restoring the old one afterwards keeps registrations made elsewhere from being diverted
        // here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Keeps the root that the parent inflated, because findViewById searches inside it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    public void onDestroyView()
    {
        // Dropping the root before the parent's teardown makes later lookups return null rather
        // than views from a destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    public void onViewChanged(HasViews hasViews)
    {
        // Fields without a cast are stored as plain View and the rest are cast. An id that points
        // to a different widget type throws ClassCastException here.
        my_pro_collect_line = hasViews.findViewById(R.id.my_pro_collect_line);
        my_heard_name = (TextView)hasViews.findViewById(R.id.my_heard_name);
        my_heard_image = (CircleImageView)hasViews.findViewById(R.id.my_heard_image);
        my_shop_collect_line = hasViews.findViewById(R.id.my_shop_collect_line);
        my_signer = (EmojiconTextView)hasViews.findViewById(R.id.my_signer);
        my_in_layout = (LinearLayout)hasViews.findViewById(R.id.my_in_layout);
        proGridView = (InnerGridView)hasViews.findViewById(R.id.my_love_pro_grid);
        seller = (FButton)hasViews.findViewById(R.id.seller);
        my_empty_layout = (RelativeLayout)hasViews.findViewById(R.id.my_empty_layout);
        View shopCollectText = hasViews.findViewById(R.id.my_shop_collect_text);
        // Each listener is attached only if its view exists. A missing id leaves that action
        // unbound, with no error.
        if(shopCollectText != null)
            shopCollectText.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v)
                {
                    onCLickShopCollectText();
                }
            });
        // seller was already assigned above, so the field itself is checked instead of doing a
        // fresh lookup.
        if(seller != null)
            seller.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v)
                {
                    downLoadSaleVersion();
                }
            });
        View feedback = hasViews.findViewById(R.id.my_grid_feedback);
        if(feedback != null)
            feedback.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickFeedBack();
                }
            });
        View login = hasViews.findViewById(R.id.my_heard_login);
        if(login != null)
            login.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v)
                {
                    clickLogin();
                }
            });
        View reg = hasViews.findViewById(R.id.my_heard_reg);
        if(reg != null)
            reg.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v)
                {
                    clickReg();
                }
            });
        if(my_heard_image != null)
            my_heard_image.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickAccountSet();
                }
            });
        View proCollectText = hasViews.findViewById(R.id.my_pro_collect_text);
        if(proCollectText != null)
            proCollectText.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v)
                {
                    onCLickProCollectText();
                }
            });
        View update = hasViews.findViewById(R.id.my_heard_update);
        if(update != null)
            update.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v)
                {
                    onClickUpdte();
                }
            });
        // Runs after every binding, so initData sees the fields set above, which are null wherever
        // an id was absent.
        initData();
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Placed after super, so the parent's onViewCreated runs before the fields are bound. This
        // call reaches onViewChanged through the listener registered in onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // Runs the layout update on the main thread.
    public void setLayout(final int size)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                // size is final so the Runnable can pass it on later. Because the post is
                // asynchronous, setLayout returns before the parent's layout change happens.
                MyFragment_.super.setLayout(size);
            }
        });
    }
}
