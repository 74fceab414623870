/*
 * Shows a notice list taken from FirstActivity.inform under a header whose title and subtitle come
 * from FirstActivity.config. onInitView fills the header, rounds the two cards and wires the icon
 * card to openChooser. lazyLoad later builds the list adapter, and a tap on an item goes to
 * openItem, which opens BrowserActivity with two values taken from the tapped row. The static
 * bridge methods forward to the same private handlers.
 */
package com.app.hyrjk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.details.BrowserActivity;
import com.app.details.FirstActivity;
import com.app.hyrjk.adapter.InformListAdapter;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentThreeBinding;
import com.just.agentweb.AgentWeb;

import utils.TransitionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public AgentWeb mAgentWeb;
    // Decodes a hex string and reverses its rolling XOR
    public static String stringDecrypt(String str, int key) {
        try {
            String strKey = "";
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes1 = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes1[i] = (byte) ((strKey.indexOf(chars[2 * i]) << 4) | strKey.indexOf(chars[(2 * i) + 1]));
            }
            // Key 5 gives 26 ^ 5 = 31 as the chaining byte; the first byte is XORed with 116.
            byte b = (byte) (26 ^ key);
            byte dst = (byte) (bytes1[0] ^ 116);
            bytes1[0] = dst;
            for (int i2 = 1; i2 < len; i2++) {
                dst = (byte) (dst ^ bytes1[i2] ^ b);
                bytes1[i2] = dst;
            }
            return new String(bytes1, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    @Override
    public void lazyLoad() {
        try {
            // Animates the change when the adapter is attached.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            // Reads FirstActivity.inform as it stands at lazy-load time; any exception while
            // building the list is printed and no adapter is attached.
            BaseAdapter adapter1 = new InformListAdapter(FirstActivity.inform);
            // The row map arrives untyped and is cast to HashMap for openItem.
            adapter1.setOnItemClickListener((view, position, map) -> openItem(view, (HashMap) map, position));
            binding.rv.setAdapter(adapter1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity mActivity) {
        // String.valueOf turns a missing config value into the text "null" instead of throwing.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 5))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 5))));
        TransitionHelper.setCorners(context, binding.cardOne, 12, 12, 0, 0);
        TransitionHelper.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
        binding.iconCard.setOnClickListener(this::openChooser);
    }
    private void openChooser(View v){
        Intent intent = new Intent();
        // Builds an implicit intent from a decoded action, a text extra copied from config and a
        // MIME type; createChooser lets the user pick the target app each time.
        intent.setAction(stringDecrypt("", 5));
        intent.putExtra(stringDecrypt("", 5), String.valueOf(FirstActivity.config.get(stringDecrypt("", 5))));
        intent.setType(stringDecrypt("", 5));
        startActivity(Intent.createChooser(intent, stringDecrypt("", 5)));
    }
    private void openItem(View v, HashMap map, int position){
        // Explicit intent to BrowserActivity carrying two values read from the tapped row;
        // String.valueOf gives "null" for a key the row lacks.
        Intent intent = new Intent(v.getContext(), BrowserActivity.class);
        intent.putExtra(stringDecrypt("", 5), String.valueOf(map.get(stringDecrypt("", 5))));
        intent.putExtra(stringDecrypt("", 5), String.valueOf(map.get(stringDecrypt("", 5))));
        startActivity(intent);
    }

    /**
     * Static entry that forwards to the private openItem.
     */
    public static void onItemClickBridge(ThreeFragment fragment, View v, HashMap map, int position) {
        fragment.openItem(v, map, position);
    }

    /**
     * Static entry that forwards to the private openChooser.
     */
    public static void onIconClickBridge(ThreeFragment fragment, View v) {
        fragment.openChooser(v);
    }
}
