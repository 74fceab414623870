/*
 * Runnable whose three untyped values change meaning with kind: kind 0 appends a short-video
 * entry, kind 1 hands a map and item binding to VideoSniffAdapter, and any other kind sorts a
 * sniffed resource. In the sorting path resources[0] is tested against three decoded markers in
 * order, image then video then audio, and the first match wins. The matching SniffWebFragment
 * list, tab label and SearchActivity sub-fragment are then updated together.
 */
package app.listeners;

import android.text.TextUtils;

import com.app.details.SearchActivity;
import com.app.details.ShortVideoCallback2;
import com.app.hyrjk.adapter.VideoSniffAdapter;
import com.app.hyrjk.databinding.ItemVideoSniffBinding;
import com.app.hyrjk.fragment.SniffWebFragment;
import com.app.hyrjk.fragment.SniffWebFragmentCallback;
import com.app.hyrjk.fragment.SniffWebFragmentItemCallback;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import utils.UrlFinder;

/**
 * 嗅探结果回调，通过 kind 区分：
 *   - kind=0：把解析结果作为条目加入短视频列表
 *   - kind=1：交给 VideoSniffAdapter.loadThumbnail(adapter, data, binding)
 *   - 其他：把嗅探到的资源按类型加入 SniffWebFragment 的列表并更新对应标签页计数
 */
public final class SniffResultTask implements Runnable {
    /**
     * The three-argument constructor sets 2, which falls to the default branch like any value
     * other than 0 or 1.
     */
    public final int kind;
    public final Object target;       // kind0: ShortVideoCallback2 | kind1: VideoSniffAdapter | 其他: SniffWebFragmentItemCallback
    public final Serializable data;   // kind0: key | kind1: data(HashMap) | 其他: key
    public final Object extra;        // kind0: resources(String[]) | kind1: binding(ItemVideoSniffBinding) | 其他: resources(String[])

    /**
     * Callers must pair target, data and extra with the types the chosen kind casts them to;
     * nothing is checked until run.
     */
    public SniffResultTask(Object target, Serializable data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Here resources precedes key, and they land in extra and data respectively.
     */
    public SniffResultTask(SniffWebFragmentItemCallback itemCallback, String[] resources, String key) {
        this.kind = 2;
        this.target = itemCallback;
        this.extra = resources;
        this.data = key;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ShortVideoCallback2 callback = (ShortVideoCallback2) target;
                String key = (String) data;
                String[] resources = (String[]) extra;
                // Entry is a URL found in a decoded prefix plus the cleaned key, then resources[0]
                // and resources[1]; addData runs last, so any earlier failure adds nothing.
                try {
                    HashMap map = new HashMap<>();
                    map.put(ShortVideoCallback2.decryptString("43554c"),
                            UrlFinder.firstUrl(ShortVideoCallback2.decryptString("5e4e5256")
                                    + key.replace(ShortVideoCallback2.decryptString("6a"), "")));
                    map.put(ShortVideoCallback2.decryptString("425f5b47"), resources[0]);
                    map.put(ShortVideoCallback2.decryptString("4548414d"), resources[1]);
                    callback.owner.this$0.shortVideoAdapter.addData(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1:
                // No exception handling here: a wrong cast or an exception from loadThumbnail
                // propagates out of run.
                VideoSniffAdapter.loadThumbnail((VideoSniffAdapter) target,
                        (HashMap) data,
                        (ItemVideoSniffBinding) extra);
                break;
            default: {
                SniffWebFragmentItemCallback itemCallback = (SniffWebFragmentItemCallback) target;
                String[] resources = (String[]) extra;
                String key = (String) data;
                boolean isImage;
                // A null or empty resources[0] ends the task silently; a null resources array is
                // caught, printed and also ends it.
                try {
                    if (TextUtils.isEmpty(resources[0])) {
                        return;
                    }
                    isImage = resources[0].contains(SniffWebFragmentItemCallback.decode("1c373f3531"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                SniffWebFragmentCallback callback = itemCallback.val$callback;
                try {
                    // 图片：加入图片列表并更新第 1 个标签页
                    if (isImage) {
                        // Image entries keep only key and resources[1]; video and audio entries
                        // also store resources[0].
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(SniffWebFragmentItemCallback.decode("9c491e6b5b18"), key);
                        map.put(SniffWebFragmentItemCallback.decode("90723071660c"), resources[1]);
                        SniffWebFragment fragment = callback.this$0;
                        fragment.imageList.add(map);
                        // requireActivity throws if the fragment is detached, and the cast assumes
                        // a SearchActivity host; either failure is caught below after imageList
                        // already grew.
                        TabLayout.Tab tab = ((SearchActivity) fragment.requireActivity())
                                .getBinding().tabs.getTabAt(1);
                        // A missing tab at index 1 throws here, again after the list was updated.
                        Objects.requireNonNull(tab);
                        // The count is read after the add, so the first image shows 1 between the
                        // decoded prefix and suffix.
                        tab.setText(SniffWebFragmentItemCallback.decode("904d166a5d3d9c")
                                + fragment.imageList.size() + SniffWebFragmentItemCallback.decode("5c"));
                        ((SearchActivity) fragment.requireActivity()).sniffImageFragment.addImages(map);
                        // Returning stops a string matching several markers from being counted
                        // twice; the image check takes priority.
                        return;
                    }
                    // 视频：加入视频列表并更新第 2 个标签页
                    if (resources[0].contains(SniffWebFragmentItemCallback.decode("032c3e3239"))) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(SniffWebFragmentItemCallback.decode("9c491e6b5b18"), key);
                        map.put(SniffWebFragmentItemCallback.decode("9265396d4826"), resources[0]);
                        map.put(SniffWebFragmentItemCallback.decode("90723071660c"), resources[1]);
                        SniffWebFragment fragment = callback.this$0;
                        fragment.videoList.add(map);
                        TabLayout.Tab tab = ((SearchActivity) fragment.requireActivity())
                                .getBinding().tabs.getTabAt(2);
                        Objects.requireNonNull(tab);
                        tab.setText(SniffWebFragmentItemCallback.decode("9d7c125c78008a")
                                + fragment.videoList.size() + SniffWebFragmentItemCallback.decode("5c"));
                        ((SearchActivity) fragment.requireActivity()).sniffVideoFragment.addImages(map);
                        return;
                    }
                    // 音频：加入音频列表并更新第 3 个标签页
                    if (resources[0].contains(SniffWebFragmentItemCallback.decode("1427223e35"))) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(SniffWebFragmentItemCallback.decode("9c491e6b5b18"), key);
                        map.put(SniffWebFragmentItemCallback.decode("9265396d4826"), resources[0]);
                        map.put(SniffWebFragmentItemCallback.decode("90723071660c"), resources[1]);
                        SniffWebFragment fragment = callback.this$0;
                        fragment.audioList.add(map);
                        TabLayout.Tab tab = ((SearchActivity) fragment.requireActivity())
                                .getBinding().tabs.getTabAt(3);
                        Objects.requireNonNull(tab);
                        // Tab index 3 means the tab layout needs four tabs for audio results to be
                        // counted and shown.
                        tab.setText(SniffWebFragmentItemCallback.decode("9c451f6978008a")
                                + fragment.audioList.size() + SniffWebFragmentItemCallback.decode("5c"));
                        ((SearchActivity) fragment.requireActivity()).sniffAudioFragment.addImages(map);
                    }
                } catch (Exception e) {
                    // Catches failures from all three branches; updates already applied, such as
                    // the list add, are not rolled back.
                    e.printStackTrace();
                }
            }
        }
    }
}
