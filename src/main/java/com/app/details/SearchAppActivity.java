/*
 * Searches one folder, chosen by an int extra from FirstActivity.lanzou. Each submit shows a
 * loading dialog and fetches that folder's page, and SearchAppActivity$1 then sends the query
 * text. The search button and the keyboard action both run the same search, so a submit always
 * starts a new page fetch.
 */
package com.app.details;

import android.os.Bundle;
import android.view.View;

import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivitySearchAppBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.MultiActionClickListener;
import http.ApiRequest;
import utils.TransitionHelper;

// Searches a configured Lanzou folder: its page, then the search answer listed with AppListAdapter
public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {
    /**
     * Set by each search and read by SearchAppActivity$1 to build the request address.
     */
    public String url;
    public HashMap<String, Object> map = new HashMap<>();
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.colorWindow).init();
        binding.back.setOnClickListener(new MultiActionClickListener(3, this));
        binding.search.setOnClickListener(this::search);
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            search(v);
            // Returning true consumes every editor action, so any action key starts a search.
            return true;
        });
    }

    private void search(View view) {
        int owner = getIntent().getIntExtra(SearchAppCallback.decryptString(""), 0);
        // With no extra the index is 0, so an empty folder list also stops here, before the
        // loading dialog shows.
        if (owner >= FirstActivity.lanzou.size()) {
            return;
        }
        url = String.valueOf(FirstActivity.lanzou.get(owner).get(SearchAppCallback.decryptString("")));
        TransitionHelper.showLoading(context);
        ApiRequest request = new ApiRequest();
        request.url = url;
        // The search text is read now, so later edits do not change this request.
        request.build().enqueue(new SearchAppActivity$1(this, owner, String.valueOf(binding.searchEdit.getText())));
    }

    private void back(View view) {
        onBackPressed();
    }

    public static void dispatchBackClick(SearchAppActivity activity, View view) {
        activity.back(view);
    }
}
