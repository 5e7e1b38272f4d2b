/*
 * Nearby shop list. It loads page 0 when the view is created or pulled down, and the next page on
 * pull-up. Each request posts a fixed coordinate pair with an offset and count. The result is
 * parsed with the shared Gson and written into the adapter's public list. The pull mode is then
 * set so that pull-up is offered only while full pages keep coming back.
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
import com.valtetor.shop.adapter.AddressAdapter;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.SearchResult;
import com.valtetor.shop.net.HttpUtil;

import org.apache.http.Header;

import java.util.List;

/**
 * 附近店铺：由近到远，上拉加载更多。
 */
public class AddressFragment extends Fragment {

    /**
     * These views are bound in onCreateView and used by the response callbacks.
     */
    PullToRefreshListView mPlvList;
    ProgressBar mPbLoadingBar;
    AddressAdapter adapter;
    /**
     * Last page loaded successfully; pull-up asks for page + 1.
     */
    int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        mPlvList = (PullToRefreshListView) view.findViewById(R.id.fragment_refresh_list_plv);
        mPbLoadingBar = (ProgressBar) view.findViewById(R.id.fragment_refresh_list_pb_loadingbar);
        // The adapter starts with a null list; the first successful page-0 response assigns it.
        adapter = new AddressAdapter(getActivity(), null);
        mPlvList.setAdapter(adapter);
        mPlvList.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Since page changes only on success, a failed pull-up leaves it as is, and the
                // next pull-up asks for the same page again.
                loadData(page + 1);
            }
        });
        loadData(0);
        return view;
    }

    // 第 index 页，每页 10 条；第 0 页替换列表，其余追加
    void loadData(final int index) {
        // The offset is index times 10: index 3 sends start 30, number 10.
        RequestParams params = new RequestParams();
        // The same coordinates are sent on every request.
        params.put("longitude", "118.141736");
        params.put("latitude", "39.622289");
        params.put("start", index * 10);
        params.put("number", 10);
        HttpUtil.getClient().post("http://shop.example/dynamic/findNearShopList.htm", params,
                new BaseJsonHttpResponseHandler<List<SearchResult>>() {
                    @Override
                    protected List<SearchResult> parseResponse(String responseBody, boolean isFailure) {
                        // Both success and failure bodies go through this parse, with the type
                        // token giving Gson the generic list type.
                        return AppContext.getGson().fromJson(responseBody, new TypeToken<List<SearchResult>>() {
                        }.getType());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            String response, List<SearchResult> list) {
                        // On failure the list and page are left as they were, so earlier pages
                        // stay on screen.
                        mPbLoadingBar.setVisibility(View.GONE);
                        // The pull gesture must be completed on both paths, or its indicator keeps
                        // spinning.
                        mPlvList.onRefreshComplete();
                        Toast.makeText(mPlvList.getContext(), "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseBody,
                            List<SearchResult> list) {
                        mPbLoadingBar.setVisibility(View.GONE);
                        mPlvList.onRefreshComplete();
                        // Recorded only on success, so later pull-ups continue from the last page
                        // that arrived.
                        page = index;
                        if (index == 0) {
                            // Page 0 replaces the list object itself, which also covers the
                            // adapter's initial null list.
                            adapter.list = list;
                        } else {
                            adapter.list.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // A short page ends paging: for example 7 items gives PULL_FROM_START, so
                        // only pull-down stays possible, while 10 items gives BOTH.
                        mPlvList.setMode(list.size() < 10 ? Mode.PULL_FROM_START : Mode.BOTH);
                    }
                });
    }
}
