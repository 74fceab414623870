/*
 * Lists Aria download tasks and keeps their rows current. initData registers the activity with
 * Aria, copies the task list in reverse into mData, which DownAdapter displays, and builds a
 * two-row switch menu whose choices remove every task. Aria then reaches the public task methods
 * through DownActivity$$DownloadListenerProxy, and each passes the task's entity to the adapter.
 * onDestroy unregisters, pairing with the register call in initData.
 */
package com.app.details;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hyrjk.adapter.DownAdapter;
import com.app.hyrjk.adapter.SwitchListAdapter;
import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ActivityDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import utils.TransitionHelper;

public class DownActivity extends BaseActivity<ActivityDownBinding> {

    /**
     * The same list is handed to DownAdapter, so clearing it and notifying the adapter empties the
     * shown list.
     */
    private List<AbsEntity> mData = new ArrayList<>();
    private DownAdapter mAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColor(R.color.white);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode
                != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        binding.back.setOnClickListener(v -> onBackClick(v));
        TransitionHelper.setCorners(context, binding.cardOne, 18, 18, 0, 0);
        TransitionHelper.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        Aria.download(context).register();
        // Keeps up to 9999 off-screen row views cached instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> list = Aria.download(this).getTotalTaskList();
        // A null or empty task list leaves mData empty, and reversing an empty list does nothing.
        if (list != null && !list.isEmpty()) mData.addAll(list);
        Collections.reverse(mData);
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);

        // Two names, each paired with a count, become the switch menu rows; each row map stores
        // them under two keys.
        String iconNames[] = {stringDecrypt
                ("", 59), stringDecrypt("", 59)};
        String iconNums[] = {stringDecrypt("", 59), stringDecrypt("", 59)};
        ArrayList<HashMap<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < iconNames.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 59), iconNames[i]);
            map.put(stringDecrypt("", 59), iconNums[i]);
            data.add(map);
        }
        BaseAdapter adapter = new SwitchListAdapter(data);
        adapter.setOnItemClickListener((view, position, map) -> onSwitchItemClick(iconNames, view, (HashMap) map, position));
        binding.switchRv.setAdapter(adapter);
        binding.switchLayout.setOnClickListener(v -> hideSwitchLayout(v));
        binding.iconCard.setOnClickListener(v -> showSwitchLayout(v));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSwitchItemClick(String[] iconNames, View v, HashMap iconDataMap, int
            position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        TransitionHelper.animateSwap(binding.getRoot(), binding.switchCard, binding.iconCard);
        // The two choices differ only in the flag passed to removeAllTask; both then clear mData
        // and refresh the list.
        if (iconNames[0].equals(iconDataMap.get(stringDecrypt("", 59)))) {
            Aria.download(this).removeAllTask(false);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
        if (iconNames[1].equals(iconDataMap.get(stringDecrypt("", 59)))) {
            Aria.download(this).removeAllTask(true);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
    }

    private void hideSwitchLayout(View v) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        TransitionHelper.animateSwap(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    private void showSwitchLayout(View v) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        TransitionHelper.animateSwap(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    /**
     * Each state callback passes the task's entity to updateState; only taskRunning uses
     * setProgress instead.
     */
    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        mAdapter.setProgress(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskFail(DownloadTask task) {
        // Unlike the other callbacks, a failure without a task or entity is ignored.
        if (task != null && task.getEntity() != null) {
            mAdapter.updateState(task.getEntity());
        }
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Override
    protected void onDestroy() {
        Aria.download(context).unRegister();
        super.onDestroy();
    }

    // Decodes a hex-encoded string whose bytes are chained with a rolling XOR.
    public static String stringDecrypt(String cipherString, int bitIndex) {
        try {
            String key = "";
            // For 59 the XOR below turns b into 0x3B ^ 0x45 = 0x7E.
            int b = (byte) bitIndex;
            byte[] in = new byte[cipherString.length() / 2];
            for (int i = 0; i < in.length; i++) {
                int j = i * 2;
                in[i] = (byte) ((key.indexOf(cipherString.charAt(j)) << 4) | key.indexOf(cipherString.charAt(j + 1)));
            }
            b ^= 0x45;
            // The first byte gets a fixed XOR, and each later byte is chained to the decoded byte
            // before it, as in BrowserActivity but with other constants.
            in[0] ^= 0x24;
            for (int i = 1; i < in.length; i++) {
                in[i] ^= (in[i - 1] ^ b);
            }
            return new String(in, key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static forwarders let code holding only an activity reference reach the private switch menu
     * handlers.
     */
    public static void showSwitchLayout(DownActivity activity, View v) {
        activity.showSwitchLayout(v);
    }

    public static void hideSwitchLayout(DownActivity activity, View v) {
        activity.hideSwitchLayout(v);
    }

    public static void onSwitchItemClick(DownActivity activity, String[] iconNames, View v, HashMap iconDataMap, int position) {
        activity.onSwitchItemClick(iconNames, v, iconDataMap, position);
    }
}
