/*
 * Nearby new-products feed. It loads page 0 when the view is created and again when a reload is
 * flagged. The static isUpdateUi flag is set from elsewhere and checked both on resume and when
 * the fragment is shown again. reload clears the flag and shows the progress bar before loading
 * page 0. Pull-down loads page 0, pull-up loads the next page, and each response goes to the
 * adapter.
 */
package com.valtetor.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valtetor.shop.R;
import com.valtetor.shop.adapter.LocalFragmentAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.LocalData;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

import java.util.List;

/**
 * 附近动态：附近店铺最近发布的商品，上拉加载更多。退出登录后 isUpdateUi 为 true，再次显示时重新加载。
 */
public class DynamicFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and survives this fragment's view being recreated.
     */
    public static boolean isUpdateUi = false;

    PullToRefreshListView mPlvList;
    ProgressBar mPbLoadingBar;
    LocalFragmentAdapter adapter;
    /**
     * Last page loaded successfully; pull-up requests page + 1.
     */
    int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        mPlvList = (PullToRefreshListView) view.findViewById(R.id.dynamic_refresh_list_plv);
        mPbLoadingBar = (ProgressBar) view.findViewById(R.id.dynamic_pb_loadingbar);
        adapter = new LocalFragmentAdapter(getActivity(), null);
        mPlvList.setAdapter(adapter);
        mPlvList.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(page + 1);
            }
        });
        // Loading through reload also clears any pending isUpdateUi, so the first display does not
        // load a second time on resume.
        reload();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to this screen from another activity.
        if (isUpdateUi) {
            reload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide and show do not get onResume, so a pending reload is also
        // checked when the fragment becomes visible.
        if (!hidden && isUpdateUi) {
            reload();
        }
    }

    void reload() {
        // Cleared before the request is sent, so a later resume or show does not start a duplicate
        // load.
        isUpdateUi = false;
        mPbLoadingBar.setVisibility(View.VISIBLE);
        loadData(0);
    }

    // 第 index 页，每页 10 条；第 0 页替换列表，其余追加
    void loadData(final int index) {
        RequestParams params = new RequestParams();
        params.put("longitude", "118.141736");
        params.put("latitude", "39.622289");
        // For index 2 this sends start 20 with number 10.
        params.put("start", index * 10);
        params.put("number", 10);
        HttpUtil.getClient().post("http://shop.example/dynamic/findLocalDataList.htm", params,
                new BaseJsonHttpResponseHandler<List<LocalData>>() {
                    @Override
                    protected List<LocalData> parseResponse(String responseBody, boolean isFailure) {
                        return AppContext.getGson().fromJson(responseBody, new TypeToken<List<LocalData>>() {
                        }.getType());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            String response, List<LocalData> list) {
                        // A failed request keeps the current list and page, so a retry by pull
                        // gesture starts from the same place.
                        mPbLoadingBar.setVisibility(View.GONE);
                        mPlvList.onRefreshComplete();
                        Toast.makeText(mPlvList.getContext(), "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseBody,
                            List<LocalData> list) {
                        mPbLoadingBar.setVisibility(View.GONE);
                        mPlvList.onRefreshComplete();
                        // Set only on success, so the next pull-up continues after the last page
                        // that arrived.
                        page = index;
                        if (index == 0) {
                            // Page 0 goes to add and later pages go to update.
                            adapter.add(list);
                        } else {
                            adapter.update(list);
                        }
                        // Fewer than 10 items means no further page, so pull-up is turned off; a
                        // full page of 10 keeps both directions.
                        mPlvList.setMode(list.size() < 10 ? Mode.PULL_FROM_START : Mode.BOTH);
                    }
                });
    }
}
