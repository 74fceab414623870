package com.app.details;

import http.RequestCallback;

// The load-more callback of LanzouFolderActivity, as the request callbacks it hands on see it
public abstract class LanzouFolderActivity$1 extends RequestCallback {
    public final LanzouFolderActivity this$0;

    LanzouFolderActivity$1(LanzouFolderActivity activity) {
        super(1);
        this$0 = activity;
    }
}
