/*
 * Only names the probe callback; all behaviour comes from SniffWebFragmentItemCallback.
 */
package com.app.hyrjk.fragment;

public final class SniffWebFragment$1$1 extends SniffWebFragmentItemCallback {
    public SniffWebFragment$1$1(SniffWebFragment$1 callback, String url) {
        super(callback, url);
    }
}
