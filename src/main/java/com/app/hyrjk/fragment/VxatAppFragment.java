/*
 * Shows a paged list of records fetched over HTTP in a RecyclerView with pull-to-refresh and
 * load-more. A refresh resets the page to 1, fetches the text, cuts it down between markers,
 * splits it into record strings and turns each into a four-key map, then installs a new adapter
 * over listmap. Load-more requests the next page, parses it the same way into morelistmap, appends
 * that to listmap and tells the existing adapter which range was inserted. Both paths share page,
 * string and listmap, and load-more relies on a refresh having set an adapter first.
 */
package com.app.hyrjk.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.listeners.VxatItemClickListener;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import exception.RequestException;
import http.ApiRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.RequestCallback;
import utils.TransitionHelper;

import com.app.hyrjk.adapter.VxatAppAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentVxatAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {
    /**
     * Rows of the list; refresh clears and refills it and hands it to a new adapter, and loadMore
     * appends to it.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the latest page, cleared on each load-more, so its size gives the count of newly
     * inserted rows.
     */
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Spliced into every request URL between two decoded pieces, ahead of the page number.
     */
    private final String string;
    /**
     * One-based page; loadMore bumps it before requesting and undoes the bump on failure, so a
     * retry asks for the same page.
     */
    private int page = 1;

    // The fragment manager re-creates a restored page through this
    public VxatAppFragment() {
        this("");
    }

    public VxatAppFragment(String string) {
        this.string = string;
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, so onInitView must have run
        // before this.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle bundle, FragmentVxatAppBinding viewBinding, FragmentActivity activity) {
        viewBinding.rv.setItemViewCacheSize(9999);
        viewBinding.srl.setOnRefreshListener(refreshLayout -> refresh(viewBinding, refreshLayout));
        viewBinding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(viewBinding, refreshLayout));
    }

    private void refresh(FragmentVxatAppBinding viewBinding, RefreshLayout refreshLayout) {
        this.page = 1;
        ApiRequest apiRequest = new ApiRequest();
        // Page is appended last, so after a reset the request always ends in 1.
        apiRequest.url = stringDecrypt("",86) + this.string + stringDecrypt("",86) + this.page;
        apiRequest.build().enqueue(new RequestCallback(1) {
            @Override
            public final void onFailure() {
                // Ends the spinner as failed; listmap and the adapter keep the previous content.
                viewBinding.srl.finishRefresh(false);
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public final void onSuccess(Object o) {
                String m = (String) o;
                FragmentVxatAppBinding _binding = viewBinding;
                // The spinner is stopped before parsing, so it stops even when parsing throws
                // below.
                _binding.srl.finishRefresh(true);
                try {
                    listmap.clear();
                    // Narrows the response to the section between two markers before it is split
                    // into records.
                    String str = TransitionHelper.textBetween(m, decrypt(""), decrypt(""));
                    str = TransitionHelper.textBetween(str, decrypt(""), "");
                    String[] ms = str.split(decrypt("")); // 分割字符串为数组
                    // Only when the split yields pieces is a new adapter built and set.
                    if (ms.length != 0) {
                        for (String s : ms) {

                            HashMap<String, Object> d = new HashMap<>();
                            String p1 = decrypt("");
                            String p2 = decrypt("");
                            String p3 = decrypt("");
                            String p4 = decrypt("");
                            d.put(p1, TransitionHelper.textBetween(s, decrypt(""), decrypt("")));
                            d.put(p2, TransitionHelper.textBetween(s, decrypt(""), decrypt("")));
                            d.put(p3, TransitionHelper.textBetween(s, decrypt(""), decrypt("")));
                            // The fourth field joins two separately extracted pieces of the record
                            // with a decoded separator.
                            d.put(p4, TransitionHelper.textBetween(s, decrypt(""), decrypt("")) + decrypt("") + TransitionHelper.textBetween(s, decrypt(""), decrypt("")));
                            VxatAppFragment.this.listmap.add(d);
                        }
                        // Animates the change in the RecyclerView caused by swapping in the new
                        // adapter.
                        TransitionManager.beginDelayedTransition(_binding.rv, new AutoTransition());
                        VxatAppAdapter mAdapter = new VxatAppAdapter(VxatAppFragment.this.listmap);
                        mAdapter.setOnItemClickListener(new VxatItemClickListener(2));
                        _binding.rv.setAdapter(mAdapter);
                    }
                } catch (RequestException | NullPointerException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            // Turns each pair of characters into one byte from their positions in a lookup string
            // (high nibble first), then undoes a chained XOR: byte 0 is XORed with 0 and each
            // later byte becomes previous result ^ raw byte ^ 112, e.g. raw 0x41, 0x02 gives 0x41
            // then 0x41^0x02^0x70 = 0x33. Any exception is printed and the result is an empty
            // string.
            public static String decrypt(String encryptedString) {
                try {
                    byte[] bytes = new byte[encryptedString.length() / 2];
                    char[] chars = encryptedString.toCharArray();
                    for (int i = 0; i < bytes.length; i++) {
                        int pos = i * 2;
                        bytes[i] = (byte) (("".indexOf(chars[pos])) << 4 | ("".indexOf(chars[pos + 1])));
                    }
                    byte a = (byte) (bytes[0] ^ 0);
                    bytes[0] = a;
                    for (int i = 1; i < bytes.length; i++) {
                        a = (byte) (a ^ bytes[i] ^ 112);
                        bytes[i] = a;
                    }
                    return new String(bytes, "");
                } catch (Exception es) {
                    es.printStackTrace();
                }
                return "";
            }
        });
    }

    private void loadMore(FragmentVxatAppBinding viewBinding, RefreshLayout refreshLayout) {
        // Incremented before the request is sent; onFailure below rolls it back.
        this.page++;
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.url = stringDecrypt("",86) + this.string + stringDecrypt("",86) + this.page;
        apiRequest.build().enqueue(new RequestCallback(1) {
            @Override
            public final void onFailure() {
                // Restores the page number so the failed page is asked for again on the next
                // load-more.
                page--;
                viewBinding.srl.finishLoadMore(false);
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public final void onSuccess(Object o) {
                String morelist = (String) o;
                FragmentVxatAppBinding _binding = viewBinding;
                // Stops the load-more spinner before parsing, as refresh does.
                _binding.srl.finishLoadMore(true);
                try {
                    morelistmap.clear();
                    String str = TransitionHelper.textBetween(morelist, decrypt(""), decrypt(""));
                    str = TransitionHelper.textBetween(str, decrypt(""), "");
                    String[] ms = str.split(decrypt("")); // 分割字符串为数组
                    if (ms.length != 0) {
                        for (String s : ms) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            String p1 = decrypt("");
                            String p2 = decrypt("");
                            String p3 = decrypt("");
                            String p4 = decrypt("");
                            hashMap.put(p1, TransitionHelper.textBetween(s, decrypt(""), decrypt("")));
                            hashMap.put(p2, TransitionHelper.textBetween(s, decrypt(""), decrypt("")));
                            hashMap.put(p3, TransitionHelper.textBetween(s, decrypt(""), decrypt("")));
                            hashMap.put(p4, TransitionHelper.textBetween(s, decrypt(""), decrypt("")) + decrypt("") + TransitionHelper.textBetween(s, decrypt(""), decrypt("")));
                            VxatAppFragment.this.morelistmap.add(hashMap);
                        }
                        // Appends the new rows to the list the adapter was given in refresh.
                        VxatAppFragment.this.listmap.addAll(VxatAppFragment.this.morelistmap);
                        // Grows the view cache to the full row count, as onInitView does with a
                        // fixed large size.
                        _binding.rv.setItemViewCacheSize(VxatAppFragment.this.listmap.size());
                        RecyclerView.Adapter adapter = _binding.rv.getAdapter();
                        // Throws if no refresh has set an adapter yet; the catch below prints it.
                        Objects.requireNonNull(adapter);
                        // Start index is the old size: with 20 rows and 10 new, listmap holds 30
                        // and the range is 30-10 = 20, count 10.
                        adapter.notifyItemRangeInserted(VxatAppFragment.this.listmap.size() - VxatAppFragment.this.morelistmap.size(), VxatAppFragment.this.morelistmap.size());
                    }
                } catch (RequestException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Same hex-pair decoding as the refresh callback, but byte 0 is XORed with 71 and each
            // later byte with the previous result and 116.
            public static String decrypt(String encryptedString) {
                try {
                    byte[] bytes = new byte[encryptedString.length() / 2];
                    char[] chars = encryptedString.toCharArray();
                    for (int i = 0; i < bytes.length; i++) {
                        int pos = i * 2;
                        bytes[i] = (byte) (("".indexOf(chars[pos])) << 4 | ("".indexOf(chars[pos + 1])));
                    }
                    byte a = (byte) (bytes[0] ^ 71);
                    bytes[0] = a;
                    for (int i = 1; i < bytes.length; i++) {
                        a = (byte) (a ^ bytes[i] ^ 116);
                        bytes[i] = a;
                    }
                    return new String(bytes, "");
                } catch (Exception es) {
                    es.printStackTrace();
                }
                return "";
            }
        });
    }

    // Decodes a hex string and reverses its chained XOR with a key derived from k.
    public static String stringDecrypt(String encryptedString,int k) {
        // Same hex-pair decoding; the per-byte key is k ^ 0x60, so the k of 86 used for URLs gives
        // 0x56 ^ 0x60 = 0x36.
        try {
            byte[] bytes = new byte[encryptedString.length() / 2];
            char[] chars = encryptedString.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[pos])) << 4 | ("".indexOf(chars[pos + 1])));
            }
            // First byte uses the fixed key 81; each following byte chains on the previous decoded
            // byte.
            byte a = (byte) (bytes[0] ^ 81);
            bytes[0] = a;
            for (int i = 1; i < bytes.length; i++) {
                a = (byte) (a ^ bytes[i] ^ (k ^ 0x60));
                bytes[i] = a;
            }
            return new String(bytes, "");
        } catch (Exception es) {
            es.printStackTrace();
        }
        return "";
    }

    /**
     * Lets code outside the fragment run its load-more path with the given binding, with the same
     * page bump and rollback.
     */
    public static void handleLoadMore(VxatAppFragment fragment, FragmentVxatAppBinding viewBinding, RefreshLayout refreshLayout) {
        fragment.loadMore(viewBinding, refreshLayout);
    }
}
