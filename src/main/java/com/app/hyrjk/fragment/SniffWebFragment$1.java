/*
 * Only names the web view client; SniffWebFragmentCallback supplies all behaviour.
 */
package com.app.hyrjk.fragment;

public final class SniffWebFragment$1 extends SniffWebFragmentCallback {
    public SniffWebFragment$1(SniffWebFragment fragment) {
        super(fragment);
    }
}
