package com.app.details;

import http.RequestCallback;

// The folder page callback of LanzouFolderActivity, as the request callbacks it hands on see it
public abstract class LanzouFolderActivity$2 extends RequestCallback {
    public final LanzouFolderActivity this$0;

    LanzouFolderActivity$2(LanzouFolderActivity activity) {
        super(1);
        this$0 = activity;
    }
}
