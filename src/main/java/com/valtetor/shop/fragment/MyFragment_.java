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

import com.valtetor.shop.view.InnerGridView;
import com.rockerhieu.emojicon.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.hoang8f.widget.FButton;

/**
 * Subclass of MyFragment that binds its views and click handlers; create it through builder() so
 * that this binding runs.
 */
public final class MyFragment_
    extends MyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects listeners registered while onCreate runs and notifies them once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;
    private View contentView_;

    public MyFragment_()
    {
        // Bound to the main looper, so setLayout work always runs on the UI thread, whichever
        // thread calls it.
        handler_ = new Handler(Looper.getMainLooper());
    }

    public static MyFragment_$FragmentBuilder_ builder()
    {
        return new MyFragment_$FragmentBuilder_();
    }

    private void init_(Bundle bundle)
    {
        // Registers with whichever notifier is current, so it must run while onCreate has swapped
        // in this fragment's notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public View findViewById(int i)
    {
        // Returns null before onCreateView and after onDestroyView, which is why every binding
        // below checks for null.
        if(contentView_ == null)
            return null;
        else
            return contentView_.findViewById(i);
    }

    public void onCreate(Bundle bundle)
    {
        // Swaps this fragment's notifier in for the duration of onCreate, then restores the
        // previous one so nested components are not affected.
        OnViewChangedNotifier viewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(viewchangednotifier);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Kept so findViewById can search this fragment's own layout.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        return contentView_;
    }

    public void onDestroyView()
    {
        // Cleared before the superclass call so no view lookups reach a destroyed layout.
        contentView_ = null;
        super.onDestroyView();
    }

    public void onViewChanged(HasViews viewfinder)
    {
        // Fields may be null when an id is absent from the inflated layout.
        my_pro_collect_line = viewfinder.findViewById(2131361821);
        my_heard_name = (TextView)viewfinder.findViewById(2131361835);
        my_heard_image = (CircleImageView)viewfinder.findViewById(2131361813);
        my_shop_collect_line = viewfinder.findViewById(2131361823);
        my_signer = (EmojiconTextView)viewfinder.findViewById(2131361827);
        my_in_layout = (LinearLayout)viewfinder.findViewById(2131361817);
        proGridView = (InnerGridView)viewfinder.findViewById(2131361818);
        seller = (FButton)viewfinder.findViewById(2131362265);
        my_empty_layout = (RelativeLayout)viewfinder.findViewById(2131361834);
        View view = viewfinder.findViewById(2131361824);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    onCLickShopCollectText();
                }
            });
        if(seller != null)
            seller.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    downLoadSaleVersion();
                }
            });
        View view1 = viewfinder.findViewById(2131361806);
        if(view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view2)
                {
                    onClickFeedBack();
                }
            });
        View view2 = viewfinder.findViewById(2131361814);
        if(view2 != null)
            view2.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view3)
                {
                    clickLogin();
                }
            });
        View view3 = viewfinder.findViewById(2131361816);
        if(view3 != null)
            view3.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    clickReg();
                }
            });
        if(my_heard_image != null)
            my_heard_image.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onClickAccountSet();
                }
            });
        View view4 = viewfinder.findViewById(2131361822);
        if(view4 != null)
            view4.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view5)
                {
                    onCLickProCollectText();
                }
            });
        View view5 = viewfinder.findViewById(2131361836);
        if(view5 != null)
            view5.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view6)
                {
                    onClickUpdte();
                }
            });
        // Runs last, after every field and click handler has been bound.
        initData();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Binding happens only after the superclass has finished its view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // Runs the layout update on the main thread.
    public void setLayout(final int size)
    {
        // Posted even when already on the main thread, so the update runs later, never inline.
        handler_.post(new Runnable() {

            public void run()
            {
                MyFragment_.super.setLayout(size);
            }
        });
    }
}
