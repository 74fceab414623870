/*
 * Keeps its url, position and parameter list in the arguments bundle and reads them back in
 * onCreate. onInitView wires the refresh, load-more and layout-click listeners. Each load sends
 * every configured parameter plus the current page to the url and hands the answer to
 * AppListCallback. A refresh resets page to 1 and empties listmap before loading, while loadMore
 * advances page first.
 */
package com.app.hyrjk.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.FragmentCallbacks;
import app.listeners.ViewClickListener;
import http.ApiDataRequest;

// A configured Lanzou folder in a tab: its list is posted for with the folder's parameters, a page at a time
public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    public HashMap<String, Object> map = new HashMap<>();
    public ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    public String url;
    public int position;
    private ArrayList<HashMap<String, Object>> params;
    private int page = 1;

    // The fragment manager re-creates the fragment with this after a configuration change; its arguments stay
    public AppListFragment() {
    }

    /**
     * The values are stored as arguments so they survive the fragment being re-created. A null
     * params becomes an empty list, so load's loop always has a list to iterate.
     */
    public AppListFragment(String url, int position, ArrayList<HashMap<String, Object>> params) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putInt("position", position);
        arguments.putSerializable("params", params == null ? new ArrayList<>() : params);
        setArguments(arguments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = requireArguments().getString("url");
        position = requireArguments().getInt("position");
        // requireArguments throws if no arguments were set, so a fragment made with the empty
        // constructor needs setArguments before it is created.
        params = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("params");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        binding.srl.setOnRefreshListener(layout -> {
            page = 1;
            listmap.clear();
            load();
        });
        binding.srl.setOnLoadMoreListener(new FragmentCallbacks(this, binding));
        binding.layout.setOnClickListener(new ViewClickListener(2, binding));
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    private void load() {
        ApiDataRequest request = new ApiDataRequest();
        request.url = url;
        for (HashMap<String, Object> param : params) {
            // Each map supplies one request parameter, with its name and its value read under two
            // fixed keys. String.valueOf turns a missing entry into the text null.
            request.param(String.valueOf(param.get(AppListCallback.decryptText(""))), String.valueOf(param.get(AppListCallback.decryptText(""))));
        }
        // The page counter is sent last. For example, after two load-mores it is 3, until a
        // refresh sets it back to 1.
        request.param(AppListCallback.decryptText(""), String.valueOf(page));
        request.build().enqueue(new AppListCallback(this, binding));
    }

    public static void loadMore(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout state) {
        fragment.page++;
        // The load-more indicator is closed at once, before the next page's request is even sent.
        state.finishLoadMore();
        fragment.load();
    }

    public static void onRefreshClick(FragmentAppListBinding binding, View view) {
        binding.srl.autoRefresh();
    }
}
