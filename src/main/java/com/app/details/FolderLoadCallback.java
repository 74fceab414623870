/*
 * Handles one load-more page for a folder screen. On success it parses the JSON response into the
 * activity's map1, pulls the list stored under one key into listmap1, appends it to the shared
 * listmap and tells the RecyclerView about only the new rows. On failure, or on a JSON or null
 * error, it tells the pull-to-load layout that loading more failed. decodeKey supplies that key
 * from a fixed source, using the same chained XOR scheme.
 */
package com.app.details;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.hyrjk.databinding.ActivityLanzouFolderBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.RequestCallback;

public final class FolderLoadCallback extends RequestCallback {
    public final LanzouFolderActivity$1 owner;

    // Decodes a hex string and undoes the chained XOR
    public static String decodeKey() {
        try {
            String str = "";
            int size = 4;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                // Each byte uses two characters, so the fixed size of 4 reads eight characters.
                bytes[i] = (byte) ("".indexOf(charArray[i * 2 + 1]) | ("".indexOf(charArray[i * 2]) << 4));
            }
            byte key = (byte) 71;
            byte prev = (byte) (bytes[0] ^ 0x42);
            bytes[0] = prev;
            for (int i2 = 1; i2 < size; i2++) {
                // The first byte was XORed with 0x42, and each later byte is XORed with the
                // previous result and key 71.
                prev = (byte) (prev ^ bytes[i2] ^ key);
                bytes[i2] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public FolderLoadCallback(LanzouFolderActivity$1 owner) {
        super(1);
        this.owner = owner;
    }

    @Override // http.RequestCallback
    public void onFailure() {
        ((ActivityLanzouFolderBinding) this.owner.this$0.binding).srl.finishLoadMore(false);
    }

    @Override // http.RequestCallback
    public void onSuccess(Object obj) {
        String str = (String) obj;
        try {
            LanzouFolderActivity activity = this.owner.this$0;
            ((ActivityLanzouFolderBinding) activity.binding).srl.finishLoadMore(true);
            HashMap<String, Object> hashMap = new Gson().fromJson(str, new FolderMapType().getType());
            activity.map1 = hashMap;
            // The nested value is written back out with toJson and parsed again, which turns the
            // untyped value into a typed list of maps. If the value is absent, the parse yields
            // null, so addAll below throws and the catch handles it.
            ArrayList<HashMap<String, Object>> arrayList = new Gson().fromJson(new Gson().toJson(hashMap.get(decodeKey())), new FolderListType().getType());
            activity.listmap1 = arrayList;
            // The slide transition begins before the adapter is notified, so the inserted rows
            // animate in over 400 ms.
            TransitionManager.beginDelayedTransition(((ActivityLanzouFolderBinding) activity.binding).rv, new Slide(80).setDuration(400L));
            activity.listmap.addAll(arrayList);
            RecyclerView.Adapter adapter = ((ActivityLanzouFolderBinding) activity.binding).rv.getAdapter();
            Objects.requireNonNull(adapter);
            // The start index is the new size minus the added count. For example, 20 existing rows
            // plus 10 new ones give a size of 30, so rows 20 to 29 are announced.
            adapter.notifyItemRangeInserted(activity.listmap.size() - activity.listmap1.size(), activity.listmap1.size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            ((ActivityLanzouFolderBinding) this.owner.this$0.binding).srl.finishLoadMore(false);
        }
    }
}
