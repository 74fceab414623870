/*
 * Main screen with four fragments in a ViewPager2 that changes page only through the tab bar. On
 * start it asks for storage access if writing is not granted, and shows up to three bottom sheets,
 * one for each configuration entry that is present. Listener classes reach the private handlers
 * through the static methods at the end, passing the activity and dialog they hold. Sheet titles,
 * subtitles and the opened link all come from FirstActivity.config.
 */
package com.app.details;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.hyrjk.adapter.ViewPager2Adapter;
import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivityMainBinding;
import com.app.hyrjk.databinding.DialogInformBinding;
import com.app.hyrjk.fragment.FourFragment;
import com.app.hyrjk.fragment.OneFragment;
import com.app.hyrjk.fragment.ThreeFragment;
import com.app.hyrjk.fragment.TwoFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ActivityDialogClickListener;
import app.listeners.BannerClickListener;
import app.listeners.BottomSheetClickListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.DialogShowListener;
import app.listeners.MainClickDispatchListener;
import app.listeners.MainFourClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.ViewClickDispatchListener;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Fragments in tab order; a tab's index is also its page index in the pager.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        // Dark status bar font and dark navigation icons are used for every uiMode value except
        // exactly 33.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.colorWindow)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        mFragments.add(new OneFragment());
        mFragments.add(new TwoFragment());
        mFragments.add(new ThreeFragment());
        mFragments.add(new FourFragment());
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, mFragments));
        // An offscreen limit equal to the fragment count keeps all four pages alive, so switching
        // tabs does not rebuild them.
        binding.viewpager.setOffscreenPageLimit(mFragments.size());
        // Swiping is turned off, so only the tab listener below can move the pager, and it jumps
        // without animation.
        binding.viewpager.setUserInputEnabled(false);
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Only the write permission is checked here, but the request that follows asks for both
        // read and write.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
        // Notice, update and group sheets, each when the configuration carries it
        if (FirstActivity.config.get(stringDecrypt("", 61)) != null) showSheet(0);
        if (FirstActivity.config.get(stringDecrypt("", 61)) != null) showSheet(1);
        // Each sheet is shown at once without waiting for the previous one, so several can be open
        // and stacked.
        if (FirstActivity.config.get(stringDecrypt("", 61)) != null) showSheet(2);
    }

    private void showPermissionDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(stringDecrypt("", 61))
                .setMessage(stringDecrypt("", 61))
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        // Buttons exist only after show, and a listener set here replaces the dialog's own dismiss
        // on click, so each listener decides whether the dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActivityDialogClickListener(this, dialog, 1));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissClickListener(dialog, 0));
    }

    private void requestStorage(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Request code 1 marks this request in the permission result.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    private void showSheet(int sheet) {
        DialogInformBinding inform = DialogInformBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(context, 2131820815);
        dialog.setContentView(inform.getRoot());
        dialog.setOnShowListener(new DialogShowListener(this, dialog, inform, 0));
        dialog.show();
        dialog.getWindow().setWindowAnimations(2131820814);
        // String.valueOf turns a missing configuration value into the text null instead of
        // failing.
        inform.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 61))));
        inform.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 61))));
        // Each case gives the two buttons a different pair of listeners; any number above 1 takes
        // the default case.
        switch (sheet) {
            case 0 -> {
                inform.button1.setOnClickListener(new MainFourClickListener(0, dialog));
                inform.button2.setOnClickListener(new BannerClickListener(0, this, dialog));
            }
            case 1 -> {
                inform.button1.setOnClickListener(new MainClickDispatchListener(1, dialog));
                inform.button2.setOnClickListener(new BottomSheetClickListener(this, dialog, 1));
            }
            default -> {
                inform.button1.setOnClickListener(new ViewClickDispatchListener(2, dialog));
                inform.button2.setOnClickListener(new MultiActionClickListener(2, this));
            }
        }
    }

    private void onSheetShow(BottomSheetDialog dialog, DialogInformBinding inform, DialogInterface di) {
        // Expanding shows the whole sheet at once instead of its collapsed height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        utils.TransitionHelper.setCorners(context, inform.getRoot(), 24, 24, 0, 0);
    }

    private void openSheetLink(BottomSheetDialog dialog, View view) {
        // The sheet is dismissed before the link opens so it is not left behind on return.
        dialog.dismiss();
        openLink(view);
    }

    private void openLink(View view) {
        try {
            // Any failure, such as no app for the link or a bad address, is printed and the user
            // stays on this screen.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 61))))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The screen's hidden strings, decoded (and hidden) as TaskActivity's are
    public static String stringDecrypt(String ss, int key) {
        return TaskActivity.stringDecrypt(ss, key);
    }

    // Entry points used by the listener classes.
    public static void requestPermissionsClick(MainActivity activity, AlertDialog dialog, View view) {
        activity.requestStorage(dialog, view);
    }

    /**
     * The view is not read; the dialog is just dismissed.
     */
    public static void dismissPermissionDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void handleSheetShow(MainActivity activity, BottomSheetDialog dialog, DialogInformBinding inform, DialogInterface di) {
        activity.onSheetShow(dialog, inform, di);
    }

    public static void launchUrlFromSheet(MainActivity activity, BottomSheetDialog dialog, View view) {
        activity.openSheetLink(dialog, view);
    }

    /**
     * Acts like launchUrlFromSheet: both dismiss the sheet, then open the configured link.
     */
    public static void openUrlOrDismiss(MainActivity activity, BottomSheetDialog dialog, View view) {
        activity.openSheetLink(dialog, view);
    }

    public static void launchConfigUrl(MainActivity activity, View view) {
        activity.openLink(view);
    }

    /**
     * This and the two methods after it act alike, each dismissing only the dialog it is given.
     */
    public static void dismissSheetOne(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissSheetTwo(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissSheetThree(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }
}
