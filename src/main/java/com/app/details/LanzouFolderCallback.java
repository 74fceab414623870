/*
 * Turns a folder listing response into the activity's list by stopping the pull-to-refresh
 * indicator, parsing the JSON body into a map and extracting one entry as a list of string-keyed
 * maps. That list is appended to the accumulated listmap, and the RecyclerView is rebound with a
 * new AppListAdapter whose clicks go to LanzouFolderItemClickListener. All state lives on
 * outer.this$0, and a failed request only ends the refresh as unsuccessful.
 */
package com.app.details;

import com.app.hyrjk.adapter.AppListAdapter;
import com.app.hyrjk.base.BaseAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import http.RequestCallback;

public final class LanzouFolderCallback extends RequestCallback {
    public final LanzouFolderActivity$2 outer;

    @Override
    public final void onSuccess(Object obj) {
        String r = (String) obj;
        try {
            // Refresh is finished before parsing, so a malformed body still stops the indicator.
            outer.this$0.binding.srl.finishRefresh(true);
            outer.this$0.map = new Gson().fromJson(r, new StringObjectMapType().getType());
            // The entry is serialized back to JSON and parsed again so Gson yields typed
            // ArrayList<HashMap> items; a missing key gives null, and the addAll below then throws
            // NullPointerException, which is caught.
            outer.this$0.list = new Gson().fromJson(new Gson().toJson(outer.this$0.
                    map.get(decryptString("")
                    )), new FileListTypeToken().
                    getType());
            outer.this$0.listmap.addAll(outer.this$0.list);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        // Runs even after a caught error, so the earlier listmap contents are shown again.
        BaseAdapter adapter = new AppListAdapter(outer.this$0.listmap);
        adapter.setOnItemClickListener(new app.listeners.LanzouFolderItemClickListener(this));
        outer.this$0.binding.rv.setAdapter(adapter);

    }

    public LanzouFolderCallback(LanzouFolderActivity$2 o) {
        super(1);
        outer = o;

    }

    // Hex-decodes the input, then undoes a chained XOR.
    public static String decryptString(String ss) {
        String output = "";
        try {
            int len = ss.length() / 2;
            char[] chars = ss.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                result[i] = (byte) ((("").indexOf(chars[i * 2]) << 4) | ("").
                        indexOf(chars[i * 2 + 1]));
            }
            byte temp = (byte) (result[0] ^ 20);
            result[0] = temp;
            for (int i = 1; i < len; i++) {
                temp = (byte) (temp ^ result[i] ^ (41));
                result[i] = temp;
            }
            output = new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;

    }

    @Override
    public final void onFailure() {
        outer.this$0.binding.srl.finishRefresh(false);
    }

}
