/*
 * Shows a task screen. initActivity styles the system bars, wires the back button and rounds the
 * two cards, then initData fills the header text and image from FirstActivity.config and lists
 * FirstActivity.task in a RecyclerView. The private handlers (open link, back, search check) are
 * reached only through the public static entry points at the end, which take the activity as an
 * argument. Every config key is obtained through stringDecrypt with key 104.
 */
package com.app.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.hyrjk.adapter.TaskAdapter;
import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ActivityTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import app.listeners.ActionClickListener;
import app.listeners.MainClickDispatchListener;
import app.listeners.TaskClickListener;
import util.FileUtils;
import utils.TransitionHelper;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {
    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColor(2131034148);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // Navigation icons are dark unless uiMode is exactly 33 (night bit plus normal type); any
        // other combination of uiMode bits gets dark icons.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.keyboardEnable(true);
        immersionBar.keyboardMode(32);
        immersionBar.init();
        binding.back.setOnClickListener(new TaskClickListener(0, this));
        TransitionHelper.setCorners(context, binding.cardOne, 18, 18, 0, 0);
        TransitionHelper.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    private void initData() {
        binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 104))));
        binding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 104))));

        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is requested at source size
        // instead of the ImageView's size before centerCrop.
        Glide.with(context).load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 104))))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true)))
                .into(binding.img);

        binding.button.setOnClickListener(new MainClickDispatchListener(2, this));

        SlideInUpAnimator slideInUpAnimator = new SlideInUpAnimator();
        slideInUpAnimator.setAddDuration(200);
        binding.rv.setItemAnimator(slideInUpAnimator);
        // A cache of 9999 keeps every offscreen task row's view instead of rebinding it on scroll,
        // at a cost in memory.
        binding.rv.setItemViewCacheSize(9999);
        BaseAdapter adapter = new TaskAdapter(FirstActivity.task);
        adapter.setOnItemClickListener(new app.listeners.TaskItemClickListener());
        binding.rv.setAdapter(adapter);

        binding.button1.setOnClickListener(new ActionClickListener(2, this));
    }

    private void openLink(View view) {
        try {
            // Any failure, including a bad URL or no activity to handle the intent from
            // startActivity, is printed and the screen stays open.
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 104))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 104));
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void noopClick(View view, HashMap hashMap, int sharedCount) {
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void clearSearchCache(View view) {
        // Empty input and non-matching input each show their own toast and keep the screen open;
        // only input equal to the config value writes the file and closes the screen.
        if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
            if (String.valueOf(binding.searchEdit.getText()).equals(String.valueOf(FirstActivity.config.get(stringDecrypt("", 104))))) {
                // The path is the files directory plus a decoded segment plus a config value;
                // parent directories are created when a separator follows position 0, so
                // "/d/files/a/b.txt" creates "/d/files/a".
                String path = getFilesDir() + stringDecrypt("", 104) +
                        FirstActivity.config.get(stringDecrypt("", 104));
                int index = path.lastIndexOf(File.separator);
                if (index > 0) {
                    FileUtils.mkdirs(path.substring(0, index));
                }
                File file = new File(path);
                try {
                    // A createNewFile failure is only printed; the FileWriter below still tries to
                    // open the path.
                    if (!file.exists()) file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Append false truncates any existing contents, and try-with-resources closes the
                // writer even if the write fails.
                try (FileWriter fileWriter = new FileWriter(new File(path), false)) {
                    fileWriter.write("");
                    fileWriter.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, stringDecrypt("", 104), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(context, stringDecrypt("", 104), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, stringDecrypt("", 104), Toast.LENGTH_SHORT).show();
        }
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by the second argument.
    public static String stringDecrypt(String ss, int key) {
        // Each pair of input characters gives one byte (the first character's lookup position is
        // the high nibble, the second's the low nibble). The first byte is XORed with the fixed
        // 28, and later bytes with the previous decoded byte and key ^ 40. Every call here passes
        // 104, giving a mask of 104 ^ 40 = 64. Any exception is printed and the initial empty
        // string is returned.
        String output = "";
        try {
            int len = ss.length() / 2;
            char[] chars = ss.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                result[i] = (byte) ((("").indexOf(chars[i * 2]) << 4) | ("").
                        indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte) (key ^ 40);
            byte temp = (byte) (result[0] ^ 28);
            result[0] = temp;
            for (int i = 1; i < len; i++) {
                temp = (byte) (temp ^ result[i] ^ mask);
                result[i] = temp;
            }
            output = new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    // Entry points used by the listener classes.
    public static void onTaskItemClick(View view, HashMap hashMap, int sharedCount) {
        // Forwards to noopClick, whose body is empty, so calls here have no effect.
        noopClick(view, hashMap, sharedCount);
    }

    public static void onOpenLinkClick(TaskActivity activity, View view) {
        activity.openLink(view);
    }

    public static void onBackClick(TaskActivity activity, View view) {
        activity.goBack(view);
    }

    public static void onClearSearchClick(TaskActivity activity, View view) {
        activity.clearSearchCache(view);
    }

}
