/*
 * Second step of a search. When the folder page loads, a request is built whose address comes from
 * the activity's url, with a token cut from the page and the search text as parameters, and its
 * answer goes to SearchAppCallback with this object. A failed page load only dismisses the loading
 * dialog.
 */
package com.app.details;

import http.ApiDataRequest;
import http.RequestCallback;
import utils.TransitionHelper;

// The folder page callback of SearchAppActivity: posts the search with the page's token, answered into SearchAppCallback
public final class SearchAppActivity$1 extends RequestCallback {
    public final SearchAppActivity this$0;
    /**
     * Index of the searched folder in FirstActivity.lanzou, held for the callbacks that receive
     * this object.
     */
    public final int val$owner;
    private final String key;

    SearchAppActivity$1(SearchAppActivity activity, int owner, String key) {
        super(1);
        this$0 = activity;
        val$owner = owner;
        this.key = key;
    }

    @Override
    public void onSuccess(Object page) {
        ApiDataRequest request = new ApiDataRequest();
        request.url = SearchAppCallback.decryptString("") + TransitionHelper.textBetween(this$0.url, SearchAppCallback.decryptString(""), SearchAppCallback.decryptString(""));
        // The page must be a String; the token is its text between two markers.
        request.param(SearchAppCallback.decryptString(""), TransitionHelper.textBetween((String) page, SearchAppCallback.decryptString(""), SearchAppCallback.decryptString("")));
        request.param(SearchAppCallback.decryptString(""), key);
        // enqueue returns at once, and SearchAppCallback handles the answer later.
        request.build().enqueue(new SearchAppCallback(this));
    }

    @Override
    public void onFailure() {
        TransitionHelper.loadingDialog.dismiss();
    }
}
