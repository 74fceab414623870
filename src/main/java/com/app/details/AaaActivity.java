/*
 * Shows a static screen that configures the immersive status and navigation bars, rounds two cards
 * and wires a back button to onBackPressed.
 */
package com.app.details;

import android.os.Bundle;
import android.view.View;

import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivityAaaBinding;

import app.listeners.MultiClickListener;
import utils.TransitionHelper;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {
    @Override // com.app.hyrjk.base.BaseActivity
    public void initActivity(Bundle bundle) {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColor(2131034148);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // The whole uiMode value is compared with 33, so dark navigation icons are used for every
        // other value.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        ((ActivityAaaBinding) this.binding).back.setOnClickListener(new MultiClickListener(0, this));
        // The first card gets radius 18 only on the first two corner arguments, while the second
        // is rounded evenly with 24.
        TransitionHelper.setCorners(this.context, ((ActivityAaaBinding) this.binding).cardOne, 18, 18, 0, 0);
        TransitionHelper.setCorners(this.context, ((ActivityAaaBinding) this.binding).cardTwo, 24, 24, 24, 24);
        initData();
    }

    private void initData() {
    }

    private void backClick(View view) {
        onBackPressed();
    }

    /**
     * This static entry point lets outside code, such as a click listener, reach the private
     * backClick.
     */
    public static void handleBackClick(AaaActivity aaaActivity, View view) {
        aaaActivity.backClick(view);
    }
}
