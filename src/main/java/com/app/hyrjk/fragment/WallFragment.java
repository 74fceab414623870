/*
 * Shows a paged grid of items behind a pull-to-refresh layout, in one of two modes chosen by the
 * is flag. The mode sets the response shape, adapter, click listener and column count: 2 when is
 * is true, 3 otherwise. A refresh resets offset to 0, fetches the first page and installs a new
 * adapter. A load-more first advances offset by 30, then appends the fetched page to listmap and
 * notifies only the inserted range, and a failure rolls offset back. The callbacks share map,
 * listmap, listmap1 and offset with the fragment, and load-more needs an adapter from an earlier
 * successful refresh.
 */
package com.app.hyrjk.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.WallOneAdapter;
import com.app.hyrjk.adapter.WallTwoAdapter;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentWallBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.RequestCallback;
import listener.WallOneItemClickListener;
import http.ApiRequest;

public class WallFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * Inserted into every request URL between decoded pieces.
     */
    private String string;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private int offset = 0;
    /**
     * Mode flag: true gives the two-column layout and parsing, false the three-column one.
     */
    private boolean is;

    // The fragment manager re-creates a restored page through this
    public WallFragment() {
        // Falls back to the three-column mode because is is false.
        this("", false);
    }

    public WallFragment(String string, boolean is) {
        this.string = string;
        this.is = is;
    }

    // Decodes a hex string and undoes its chained XOR, using the given key for the tail bytes
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
            }
            // The chain constant is derived from key: with key 65 it is 65 ^ 6 = 71.
            byte mask = (byte) (key ^ 6);
            // Same byte-pair and chained XOR steps as AppListCallback.decryptText, but with a
            // different first-byte constant and a caller-supplied chain constant.
            byte sh = (byte) ((byte) 0x12 ^ bytes[0]);
            bytes[0] = sh;
            for (int i3 = 1; i3 < length; i3++) {
                sh = (byte) ((bytes[i3] ^ sh) ^ mask);
                bytes[i3] = sh;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void lazyLoad() {
        // Fires the refresh listener set in onInitView, so the first page loads when lazyLoad is
        // called.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle bundle, FragmentWallBinding viewBinding, FragmentActivity fragmentActivity) {

        // Keeps up to 9999 off-screen item views cached, so scrolling back does not rebind them.
        viewBinding.rv.setItemViewCacheSize(9999);

        viewBinding.srl.setOnRefreshListener(smartRefreshLayout -> {

            // Paging restarts from the first page; load-more continues from this value.
            offset = 0;

            RequestCallback callback;

            if (is) {

                callback = new RequestCallback(1) {
                    @Override
                    @SuppressLint("SimpleDateFormat")
                    public void onSuccess(Object o) {
                        String responseData = (String) o;
                        // The refresh is ended before parsing, so a malformed response still stops
                        // the indicator.
                        viewBinding.srl.finishRefresh(true);
                        try {
                            // Three steps: whole response, then the object under one decoded key,
                            // then the list under another. Each step re-serializes to JSON so Gson
                            // can reparse it into the next type.
                            map = new Gson().fromJson(responseData, new WallTwoResponseTypeToken().getType());

                            map = new Gson().fromJson(new Gson().toJson(map.get(decryptText("")))
                                    , new WallTwoDataTypeToken().getType());

                            // listmap is replaced by a new list, so pages loaded earlier are
                            // dropped on refresh.
                            listmap = new Gson().fromJson(new Gson().toJson(map.get(decryptText("")))
                                    , new WallTwoListTypeToken().getType());


                            // The transition is begun before the adapter swap so the change is
                            // animated.
                            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
                            BaseAdapter wallAdapter = new WallTwoAdapter(listmap);
                            wallAdapter.setOnItemClickListener(new listener.WallTwoItemClickListener());
                            // Two columns in this mode; the layout manager is set again on every
                            // refresh.
                            viewBinding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                            viewBinding.rv.setAdapter(wallAdapter);

                        } catch (JsonSyntaxException | NullPointerException e) {
                            // Only logged; the grid keeps its previous adapter because the swap is
                            // skipped.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Ends the refresh as failed; the grid and offset are left unchanged.
                        viewBinding.srl.finishRefresh(false);
                    }

                    // Decodes a hex string and undoes its chained XOR
                    public static String decryptText(String str) {
                        try {
                            int length = str.length() / 2;
                            char[] charArray = str.toCharArray();
                            byte[] bytes = new byte[length];
                            int i = 0;
                            while (i < length) {
                                byte jj = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
                                bytes[i] = jj;
                                i++;
                            }
                            // Same scheme as AppListCallback.decryptText, but with this callback's
                            // own first-byte and chain constants.
                            byte sh = (byte) ((byte) 0x68 ^ bytes[0]);
                            bytes[0] = sh;
                            for (int i3 = 1; i3 < length; i3++) {
                                sh = (byte) ((bytes[i3] ^ sh) ^ 16);
                                bytes[i3] = sh;
                            }
                            return new String(bytes, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                };
                ApiRequest apiRequest = new ApiRequest();
                // URL is a decoded prefix, the fragment's string, a decoded separator, offset (0
                // here) and a decoded suffix.
                apiRequest.url = stringDecrypt("", 65) + string + stringDecrypt("", 65) + offset + stringDecrypt("", 65);
                // Asynchronous; one of the callbacks above runs when the request completes.
                apiRequest.build().enqueue(callback);


            } else {

                callback = new RequestCallback(1) {
                    @Override
                    @SuppressLint("SimpleDateFormat")
                    public void onSuccess(Object o) {
                        String responseData = (String) o;
                        viewBinding.srl.finishRefresh(true);
                        try {


                            // Same three-step unwrap as the other mode, but with the one-mode type
                            // tokens and keys.
                            map = new Gson().fromJson(responseData, new HashMapTypeToken().getType());

                            map = new Gson().fromJson(new Gson().toJson(map.get(decryptText(""))), new WallOneDataTypeToken().getType());

                            listmap = new Gson().fromJson(new Gson().toJson(map.get(decryptText("")))
                                    , new WallOneListTypeToken().getType());


                            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
                            BaseAdapter wallAdapter = new WallOneAdapter(listmap);
                            wallAdapter.setOnItemClickListener(new WallOneItemClickListener());
                            // Three columns in this mode.
                            viewBinding.rv.setLayoutManager(new GridLayoutManager(context, 3));

                            viewBinding.rv.setAdapter(wallAdapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        viewBinding.srl.finishRefresh(false);
                    }

                    // Decodes a hex string and undoes its chained XOR
                    public static String decryptText(String str) {
                        try {
                            int length = str.length() / 2;
                            char[] charArray = str.toCharArray();
                            byte[] bytes = new byte[length];
                            int i = 0;
                            while (i < length) {
                                byte jj = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
                                bytes[i] = jj;
                                i++;
                            }
                            // This callback's own constants for the shared decoding steps.
                            byte sh = (byte) ((byte) 0x6f ^ bytes[0]);
                            bytes[0] = sh;
                            for (int i3 = 1; i3 < length; i3++) {
                                sh = (byte) ((bytes[i3] ^ sh) ^ 96);
                                bytes[i3] = sh;
                            }
                            return new String(bytes, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                };
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.url = stringDecrypt("", 65) + string + stringDecrypt("", 65) + offset + stringDecrypt("", 65);
                apiRequest.build().enqueue(callback);
            }

        });


        // Load-more needs an adapter installed by an earlier successful refresh. Without one,
        // requireNonNull throws and the error is only logged.
        viewBinding.srl.setOnLoadMoreListener(srl -> {

            RequestCallback callback;
            if (is) {

                callback = new RequestCallback(1) {
                    @Override
                    public void onSuccess(Object o) {
                        String responseData = (String) o;
                        viewBinding.srl.finishLoadMore(true);
                        try {
                            map = new Gson().fromJson(responseData, new WallTwoMoreResponseTypeToken().getType());

                            map = new Gson().fromJson(new Gson().toJson(map.get(decryptText("")))
                                    , new WallTwoMoreDataTypeToken().getType());

                            // Only the new page lands in listmap1, so its size gives the count of
                            // inserted rows.
                            listmap1 = new Gson().fromJson(new Gson().toJson(map.get(decryptText(""))),
                                    new WallTwoMoreListTypeToken().getType());

                            // Appended to the list the last refresh gave its adapter.
                            listmap.addAll(listmap1);

                            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
                            // Only the new rows are announced. With 30 rows already present and 30
                            // new, start is 60 - 30 = 30 and the count is 30.
                            Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Undoes the advance made before the request, so the next load-more asks
                        // for the same page again.
                        offset -= 30;
                        viewBinding.srl.finishLoadMore(false);
                    }

                    // Decodes a hex string and undoes its chained XOR
                    public static String decryptText(String str) {
                        try {
                            int length = str.length() / 2;
                            char[] charArray = str.toCharArray();
                            byte[] bytes = new byte[length];
                            int i = 0;
                            while (i < length) {
                                byte jj = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
                                bytes[i] = jj;
                                i++;
                            }
                            // This callback's own constants for the shared decoding steps.
                            byte sh = (byte) ((byte) 0x33 ^ bytes[0]);
                            bytes[0] = sh;
                            for (int i3 = 1; i3 < length; i3++) {
                                sh = (byte) ((bytes[i3] ^ sh) ^ 43);
                                bytes[i3] = sh;
                            }
                            return new String(bytes, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                };
                // Advanced before the URL is built, so the first load-more after a refresh
                // requests offset 30, and a failure brings it back to 0.
                offset += 30;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.url = stringDecrypt("", 65) + string + stringDecrypt("", 65) + offset + stringDecrypt("", 65);
                apiRequest.build().enqueue(callback);

            } else {

                callback = new RequestCallback(1) {
                    @Override
                    public void onSuccess(Object o) {
                        String responseData = (String) o;
                        viewBinding.srl.finishLoadMore(true);
                        try {
                            map = new Gson().fromJson(responseData, new WallOneMoreResponseTypeToken().getType());

                            map = new Gson().fromJson(new Gson().toJson(map.get(decryptText("")))
                                    , new WallOneMoreDataTypeToken().getType());

                            // Same unwrap as the two-column load-more, with the one-mode type
                            // tokens and keys.
                            listmap1 = new Gson().fromJson(new Gson().toJson(map.get(decryptText(""))),
                                    new WallOneMoreListTypeToken().getType());

                            listmap.addAll(listmap1);

                            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
                            // Same range arithmetic: start is the old size, the count is this
                            // page's size.
                            Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Rolls back the advance made at the request so a retry asks for the same
                        // page.
                        offset -= 30;
                        viewBinding.srl.finishLoadMore(false);
                    }

                    // Decodes a hex string and undoes its chained XOR
                    public static String decryptText(String str) {
                        try {
                            int length = str.length() / 2;
                            char[] charArray = str.toCharArray();
                            byte[] bytes = new byte[length];
                            int i = 0;
                            while (i < length) {
                                byte jj = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
                                bytes[i] = jj;
                                i++;
                            }
                            // This callback's own constants for the shared decoding steps.
                            byte sh = (byte) ((byte) 0x76 ^ bytes[0]);
                            bytes[0] = sh;
                            for (int i3 = 1; i3 < length; i3++) {
                                sh = (byte) ((bytes[i3] ^ sh) ^ 8);
                                bytes[i3] = sh;
                            }
                            return new String(bytes, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                };
                // Advanced before the request, as in the two-column load-more; onFailure reverses
                // it.
                offset += 30;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.url = stringDecrypt("", 65) + string + stringDecrypt("", 65) + offset + stringDecrypt("", 65);
                apiRequest.build().enqueue(callback);
            }
        });


    }
}
