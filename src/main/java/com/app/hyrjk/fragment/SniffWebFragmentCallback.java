package com.app.hyrjk.fragment;

import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

import app.listeners.DispatchRunnable;

// SniffWebFragment's web view client: every resource the page loads is probed in the background
public class SniffWebFragmentCallback extends WebViewClient {
    public static int count;
    public final SniffWebFragment this$0;

    public SniffWebFragmentCallback(SniffWebFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        count++;
        new Thread(new DispatchRunnable(2, this, url)).start();
    }
}
