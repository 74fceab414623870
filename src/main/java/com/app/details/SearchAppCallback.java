/*
 * Shows search results: on success it dismisses the shared loading dialog, parses the JSON body
 * into outer.this$0.map and pulls one entry out as a list of maps into listmap. It then animates
 * the RecyclerView and binds a new AppListAdapter whose clicks go to SearchAppItemClickListener
 * along with outer.val$owner. Each response replaces listmap rather than appending to it, and a
 * failure only dismisses the dialog, leaving the current list.
 */
package com.app.details;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.AppListAdapter;
import com.app.hyrjk.base.BaseAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Objects;

import app.listeners.SearchAppItemClickListener;
import http.RequestCallback;
import utils.TransitionHelper;

public final class SearchAppCallback extends RequestCallback {
    public final SearchAppActivity$1 outer;

    @Override
    public final void onSuccess(Object result) {
        // Dismissed first so the dialog closes even when parsing fails.
        TransitionHelper.loadingDialog.dismiss();
        try {
            outer.this$0.map = new Gson().fromJson((String) result, new ObjectMapTypeToken().getType());
            outer.this$0.listmap = new Gson().fromJson(new Gson().toJson(outer.this$0.map.get(decryptString(""))), new ShortVideoListType().getType());
            // A missing entry comes back as null, and this check turns that into a
            // NullPointerException so the catch below substitutes an empty list and the adapter
            // never receives null.
            Objects.requireNonNull(outer.this$0.listmap);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            outer.this$0.listmap = new ArrayList<>();
        }
        // Slide(80) uses Gravity.BOTTOM, so new rows slide in from the bottom over 400 ms.
        TransitionManager.beginDelayedTransition(outer.this$0.binding.rv, new Slide(80).setDuration(400));
        BaseAdapter adapter = new AppListAdapter(outer.this$0.listmap);
        adapter.setOnItemClickListener(new SearchAppItemClickListener(this, outer.val$owner));
        outer.this$0.binding.rv.setAdapter(adapter);
    }

    public SearchAppCallback(SearchAppActivity$1 o) {
        super(1);
        outer = o;
    }

    // Hex-decodes the input, then undoes a chained XOR.
    public static String decryptString(String ss) {
        String output = "";
        try {
            int len = ss.length() / 2;
            char[] chars = ss.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                result[i] = (byte) ((("").indexOf(chars[i * 2]) << 4) | ("").
                        indexOf(chars[i * 2 + 1]));
            }
            byte temp = (byte) (result[0] ^ 120);
            result[0] = temp;
            for (int i = 1; i < len; i++) {
                temp = (byte) (temp ^ result[i] ^ (87));
                result[i] = temp;
            }
            output = new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;

    }

    @Override
    public final void onFailure() {
        TransitionHelper.loadingDialog.dismiss();
    }

}
