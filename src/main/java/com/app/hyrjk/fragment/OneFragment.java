/*
 * Builds the home page from data held in static fields of FirstActivity. onInitView fills the
 * title texts from config and wires the share and search cards. lazyLoad builds a banner from the
 * banner rows, a tool list from homeTools and a text view from config. A tool click either opens
 * BrowserActivity with two extras or fires an intent with the item's URI. Lookup keys come from
 * stringDecrypt with key 13, and static wrappers expose the private click handlers to callers
 * holding an instance.
 */
package com.app.hyrjk.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import model.BannerItem;
import utils.TransitionHelper;

import com.app.details.BrowserActivity;
import com.app.details.FirstActivity;
import com.app.details.SearchAppActivity;
import com.app.hyrjk.adapter.BannerAdapter;
import com.app.hyrjk.adapter.HomeToolsAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class OneFragment extends BaseFragment<FragmentOneBinding> {

    public OneFragment() {

    }

    @Override
    public void lazyLoad() {
        // A single try covers all of the setup, so an exception in the banner step also skips the
        // tool list and the config text.
        try {
            //BANNER

            ArrayList<BannerItem> list = new ArrayList<>();
            // Each banner row map becomes a BannerItem; String.valueOf turns a missing key into
            // the text "null" rather than failing.
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.title = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 13)));
                bannerItem.image = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 13)));
                bannerItem.url = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 13)));
                list.add(bannerItem);
                // This sits inside the loop, so the adapter is replaced and create is called once
                // per row with the list built so far; after the last pass the banner holds every
                // item.
                binding.banner.
                        setAdapter
                                (new BannerAdapter())

                        .setLifecycleRegistry(getLifecycle())
                        .create(list);
            }
            //banner部分结束
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            HomeToolsAdapter homeTools = new HomeToolsAdapter(FirstActivity.homeTools);
            // The item is cast without a check, so homeTools entries must be HashMap<String,
            // Object> or the click throws ClassCastException.
            homeTools.setOnItemClickListener((view, i, item) -> doToolClick(view, (HashMap<String, Object>) item, i));
            binding.rv.setAdapter(homeTools);


            // config is read here and in onInitView without null checks, so FirstActivity must
            // have filled it before this fragment's view is created.
            binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 13))));





        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentOneBinding binding, FragmentActivity activity) {
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 13))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 13))));

        binding.text.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 13))));

        // The four numbers are corner radii; cardOne rounds only two corners, while cardTwo rounds
        // all four.
        TransitionHelper.setCorners(context, binding.cardOne, 12, 12, 0,0);
        TransitionHelper.setCorners(context, binding.cardTwo, 24, 24, 24, 24);







        binding.iconCard.setOnClickListener(view ->  doShare(view));

        binding.searchCard.setOnClickListener(view -> doOpenSearch(view));

    }


    private void doToolClick(View view, HashMap<String, Object> item, int pos) {
        // If the item's field equals a decoded constant, the target opens in the in-app browser;
        // any other value is parsed as a URI for an action intent.
        String byurl = String.valueOf(item.get(stringDecrypt("", 13)));
        if (byurl.equals(stringDecrypt("", 13))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 13), String.valueOf(item.get(stringDecrypt("", 13))));
            intent.putExtra(stringDecrypt("", 13), String.valueOf(item.get(stringDecrypt("", 13))));
            startActivity(intent);

        } else {
            // startActivity throws ActivityNotFoundException when no app handles the intent; it is
            // printed here instead of crashing.
            try {
                Uri uri = Uri.parse(String.valueOf(item.get(stringDecrypt("", 13))));
                Intent it = new Intent();
                it.setAction(stringDecrypt("", 13));
                it.setData(uri);
                startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void doShare(View view) {
        // Builds an action intent with text taken from config and a declared type, then wraps it
        // in a system chooser with a title.
        Intent shareIntent = new Intent();
        shareIntent.setAction(stringDecrypt("", 13));
        shareIntent.putExtra(stringDecrypt("", 13), String.valueOf(FirstActivity.config.get(stringDecrypt("", 13))));
        shareIntent.setType(stringDecrypt("", 13));
        startActivity(Intent.createChooser(shareIntent, stringDecrypt("", 13)));
    }

    private void doOpenSearch(View view) {
        Intent i = new Intent(context, SearchAppActivity.class);
        startActivity(i);
    }


    /**
     * Uses the same algorithm as in MusicTwoFragment but with different constants. The first byte
     * is XORed with 80, and each later byte is the previous output XOR the current byte XOR (key ^
     * 65). For key 13 that mask is 13 ^ 65 = 76.
     */
    public static String stringDecrypt(String str, int key) {
        try {

            int length = str.length() / 2; // 计算输出字节数组的长度
            char[] hexChars = str.toCharArray(); // 转换成字符数组
            byte[] decodedBytes = new byte[length]; // 生成字节数组
            for (int i = 0; i < length; i++) {
                int firstChar = "".indexOf(hexChars[i * 2]) << 4; // 第一个字符的索引
                int secondChar = "".indexOf(hexChars[i * 2 + 1]); // 第二个字符的索引
                decodedBytes[i] = (byte) (firstChar | secondChar); // 组合成一个字节
            }

            byte keyByte = (byte) (key ^ 65);
            byte firstByte = (byte) (decodedBytes[0] ^ 80); // 第一次异或
            decodedBytes[0] = firstByte; // 更新字节数组的第一个字节

            for (int i = 1; i < decodedBytes.length; i++) {
                // 后续字节的解密需要使用前一个解密后的字节和键字节进行异或
                firstByte = (byte) (firstByte ^ decodedBytes[i] ^ keyByte); // 异或操作
                decodedBytes[i] = firstByte; // 更新当前字节
            }
            // 将解密后的字节数组转换回字符串
            return new String(decodedBytes, "");

        } catch (Exception ex) {
            ex.printStackTrace(); // 打印异常堆栈

            return "";
        }

    }

    /**
     * These static wrappers only delegate to the private handlers, so behaviour matches a click on
     * the same instance.
     */
    public static void shareApp(OneFragment fragment, View view) {
        fragment.doShare(view);
    }

    public static void openSearch(OneFragment fragment, View view) {
        fragment.doOpenSearch(view);
    }

    public static void onToolClick(OneFragment fragment, View view, HashMap<String, Object> item, int pos) {
        fragment.doToolClick(view, item, pos);
    }
}
