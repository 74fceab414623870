/*
 * Handles the result of FirstActivity's configuration request. onSuccess parses the JSON response
 * into FirstActivity's static fields, shows the header image, name and date, and starts the
 * countdown timer. JSON syntax, number format and null pointer errors along the way fall back to
 * onFailure. onFailure counts the failure in the activity's tries and either dismisses the loading
 * dialog and opens MainActivity or reopens the source picker.
 */
package com.app.details;

import android.content.Intent;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.listeners.NavClickListener;
import app.listeners.SwitchClickListener;

import http.RequestCallback;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Keeps only a reference to the activity; all state it reads and writes lives on that activity and
 * its static fields.
 */
public final class FirstActivityTimerTask extends RequestCallback {
    public final FirstActivity firstActivity;
    
    public FirstActivityTimerTask(FirstActivity activity){
        super(1);
        firstActivity = activity;
    }
    
    @Override
    public final void onFailure() {
        // With MAX_TRIES at 1 and tries starting at 0, the first failure raises tries to 1, which
        // meets the limit and opens MainActivity. The picker in xuan is reached only while tries
        // stays below MAX_TRIES.
        firstActivity.tries++;
        if (firstActivity.tries >= firstActivity.MAX_TRIES) {
            firstActivity.loadDialog.dismiss();
            firstActivity.startActivity(new Intent(firstActivity.context, MainActivity.class));
        } else
            firstActivity.xuan(firstActivity.tries);
    }
    
    @Override
    public final void onSuccess(Object v) {
        // The callback expects the response body as a String.
        String response = (String) v;
        // Dismissed before parsing, so a parse failure that reaches onFailure's MainActivity
        // branch dismisses it a second time.
        firstActivity.loadDialog.dismiss();
        try {
            response.contains(decodeString(""));
            // Gson reads untyped JSON objects as maps, with numbers as Double. Each following line
            // serialises one entry again with toJson and reparses it with a type token to get the
            // declared list type. A missing key serialises as null and yields a null list.
            FirstActivity.config = new Gson().fromJson(response, new MapTypeToken().getType());
            FirstActivity.inform = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(decodeString(""))), new AppListType().getType());
            FirstActivity.fourItem = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(decodeString(""))), new ListMapTypeToken().getType());
            FirstActivity.task = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(decodeString(""))), new ItemListTypeToken().getType());
            FirstActivity.banner = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(decodeString(""))), new AtlasListType().getType());
            FirstActivity.app_top = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(decodeString(""))), new MapListTypeToken().getType());
            FirstActivity.lanzou = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(decodeString(""))), new AudioListType().getType());
            FirstActivity.homeTools = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(decodeString(""))), new AppListTypeToken().getType());
            FirstActivity.atlas_api = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(decodeString(""))), new AppListTypeToken().getType());
            FirstActivity.shortvideo_api = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(decodeString(""))), new AppListTypeToken().getType());
            // Animates the layout changes made by the following view updates over 400 ms.
            TransitionManager.beginDelayedTransition(firstActivity.binding.getRoot(), new AutoTransition().setDuration(400));
            // Loads the header image at immediate priority, cropped to fill the view, with a 300
            // ms cross-fade.
            com.bumptech.glide.Glide.with(firstActivity.context).load(String.valueOf(FirstActivity.config.get(decodeString("")))).centerCrop().priority(com.bumptech.glide.Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(firstActivity.binding.image);
            firstActivity.binding.image.setOnClickListener(new SwitchClickListener(0, this));
            firstActivity.binding.name.setText(String.valueOf(FirstActivity.config.get(decodeString(""))));
            firstActivity.binding.date.setText(String.valueOf(FirstActivity.config.get(decodeString(""))));
            // Integer text such as "5" parses. A JSON number that Gson read as a Double prints as
            // 5.0 and is rejected, which leads to onFailure.
            firstActivity.duration = Integer.parseInt(String.valueOf(FirstActivity.config.get(decodeString(""))));
            // The first tick comes after one second, then one every second; it is reached only
            // after every earlier step has succeeded.
            firstActivity.timer.schedule(firstActivity.timerTask, 1000, 1000);
            firstActivity.binding.materialbutton1.setOnClickListener(new NavClickListener(2, this));
        } catch (JsonSyntaxException | NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            // Reuses the failure path, so bad data counts against tries the same way a failed
            // request does.
            onFailure();
        }
    }
    
    // Decodes a hex string and undoes a chained XOR
    public static String decodeString(String s) {
        try {
            String v = s;
            int t = v.length() / 2;
            char[] c = v.toCharArray();
            byte[] b = new byte[t];
            for (int i = 0; i < t; i++) {
                b[i] = (byte) ((("").indexOf(c[i * 2]) << 4) | ("").indexOf(c[i * 2 + 1]));
            }
            
            // Unlike FirstActivity.stringDecrypt there is no key argument: the first byte is XORed
            // with 0x17 and each later byte with the previous output and 116.
            byte k = (byte) 116;
            byte prev = (byte) (b[0] ^ 0x17);
            b[0] = prev;
            for (int i = 1; i < t; i++) {
                prev = (byte) (prev ^ b[i] ^ k);
                b[i] = prev;
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
}
