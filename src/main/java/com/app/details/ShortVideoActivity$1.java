/*
 * Handles the parse answer. When it contains a marker, the list and button slide in from the
 * bottom, the text after another marker is split into items, and each item gets its own request on
 * a new cached pool. Each request's address is the first URL that UrlFinder finds in a prefix plus
 * the item with one substring removed, and its answer goes to ShortVideoCallback together with the
 * item.
 */
package com.app.details;

import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import java.util.concurrent.Executors;

import http.ApiRequest;
import utils.UrlFinder;
import http.RequestCallback;
import utils.TransitionHelper;

// ShortVideoActivity's answer of a POST parse API: each link in it is probed into ShortVideoCallback
public final class ShortVideoActivity$1 extends RequestCallback {
    public final ShortVideoActivity this$0;

    ShortVideoActivity$1(ShortVideoActivity activity) {
        super(1);
        this$0 = activity;
    }

    @Override
    public void onSuccess(Object response) {
        String result = (String) response;
        if (result.contains(ShortVideoCallback.decryptString(""))) {
            // The transition starts before the visibility changes so that the change is animated.
            TransitionManager.beginDelayedTransition(this$0.binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400));
            this$0.binding.rv.setVisibility(View.VISIBLE);
            this$0.binding.fab.setVisibility(View.VISIBLE);
            for (String item : TransitionHelper.textBetween(result, ShortVideoCallback.decryptString(""), "").split(ShortVideoCallback.decryptString(""))) {
                // Each item gets its own pool, so the requests run in parallel and their answers
                // come back in no fixed order.
                Executors.newCachedThreadPool().execute(() -> {
                    ApiRequest builder = new ApiRequest();
                    builder.url = UrlFinder.firstUrl(ShortVideoCallback.decryptString("") + item.replace(ShortVideoCallback.decryptString(""), ""));
                    builder.build().execute(new ShortVideoCallback(this, item));
                });
            }
        }
    }
}
