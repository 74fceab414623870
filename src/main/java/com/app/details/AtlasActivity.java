/*
 * Shows a list of items for one entry of FirstActivity.atlas_api: initActivity styles the status
 * and navigation bars, rounds the two cards, attaches a ShortVideoAdapter built on listmap to the
 * RecyclerView, and then calls initData. initData reads an index and a string from the launching
 * intent and pulls the URL, API name, header JSON and parameter JSON from that entry. getVideoUrl
 * then sends one of two request kinds. Replies go to AtlasFetchTask or AtlasLoadTask, which
 * receive this activity.
 */
package com.app.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import http.ApiDataRequest;
import http.ApiRequest;
import com.app.hyrjk.adapter.ShortVideoAdapter;
import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivityAtlasBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.listeners.AtlasItemClickListener;
import app.listeners.DecodeAndPostRunnable;
import app.listeners.MultiActionClickListener;
import app.listeners.ViewClickDispatchListener;
import utils.TransitionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {
	
	/**
	 * Each pair of characters becomes one byte, with the first character's index in the lookup
	 * string as the high nibble and the second's as the low one. The bytes are then unchained: the
	 * first byte is XORed with 0x6c, and each later byte with the already decoded byte before it
	 * and with xorKey ^ 0x6c. Any exception is printed and gives an empty result.
	 */
	public static String stringDecrypt(String encryptedHex, int xorKey) {
	    try {
	        int hexLength = encryptedHex.length();
	        int byteLength = hexLength / 2;
	        char[] hexChars = encryptedHex.toCharArray();
	        byte[] byteArray = new byte[byteLength];

	        // Parse hex string to byte array
	        for (int i = 0; i < byteLength; i++) {
	            int charIndex = i * 2;
	            int highNibble = "".indexOf(hexChars[charIndex]);
	            int lowNibble = "".indexOf(hexChars[charIndex + 1]);
	            byteArray[i] = (byte) ((highNibble << 4) | lowNibble);
	        }

	        // Calculate decryption key
	        byte decryptKey = (byte) (xorKey ^ 0x6c);

	        // Apply XOR chain decryption
	        byteArray[0] = (byte) (byteArray[0] ^ 0x6c);
	        for (int i = 1; i < byteLength; i++) {
	            // This reads the decoded previous byte, so the loop must run left to right. For
	            // example, with xorKey 23 the chain key is 0x17 ^ 0x6c = 0x7b.
	            byteArray[i] = (byte) (byteArray[i] ^ byteArray[i - 1] ^ decryptKey);
	        }

	        // Return decrypted string
	        return new String(byteArray, "");
	    } catch (Exception exception) {
	        exception.printStackTrace();
	        return "";
	    }
	}
	
	  public ShortVideoAdapter shortVideoAdapter;
	  /**
	   * This list is passed to the ShortVideoAdapter constructor in initActivity.
	   */
	  public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	  private static void handleItemClick(View view, HashMap<String, Object> item, int position) {
	      
	  }

	  /**
	   * The request kind is chosen by comparing apiName with decoded names. The ApiRequest branch
	   * appends the first URL found in cookie and reports to AtlasFetchTask. The ApiDataRequest
	   * branch uses url unchanged and reports to AtlasLoadTask.
	   */
	  private void getVideoUrl(String url, String apiName, HashMap<String, String> header, HashMap<String, String> params, String cookie) {
	       
	      if (apiName.equals(stringDecrypt("", 23))) {
	    ApiRequest request = new ApiRequest();
	    request.headers = header;
	    request.params = params;
	    request.url = url + utils.UrlFinder.firstUrl(cookie);
	    request.build().enqueue(new AtlasFetchTask(this));
	      }
	      if (apiName.equals(stringDecrypt("", 23))) {
	    ApiDataRequest request = new ApiDataRequest();
	    request.headers = header;
	    request.params = params;
	    request.url = url;
	    request.build().enqueue(new AtlasLoadTask(this));
	      }
	  }

	  private void initData() {
	      // The index extra defaults to 0, so a missing extra selects the first atlas_api entry.
	      int n = getIntent().getIntExtra(stringDecrypt("", 23), 0);
	    
	      try {
	      // The params JSON has a decoded placeholder replaced by the first URL found in a string
	      // extra before it is parsed. A bad index or malformed JSON throws a RuntimeException,
	      // which is printed, and then no request is sent.
	      getVideoUrl(String.valueOf(FirstActivity.atlas_api.get(n).get(stringDecrypt("", 23))),
	                  String.valueOf(FirstActivity.atlas_api.get(n).get(stringDecrypt("", 23))),
	                  new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(n).get(stringDecrypt("", 23))), new TypeToken<HashMap<String, String>>(){}.getType()),
	                  
	                  new Gson().fromJson((String.valueOf(FirstActivity.atlas_api.get(n).get(stringDecrypt("", 23)))).replace(stringDecrypt("", 23), utils.UrlFinder.firstUrl(getIntent().getStringExtra(stringDecrypt("", 23)))), new TypeToken<HashMap<String, String>>(){}.getType()),
	                  
	                  getIntent().getStringExtra(stringDecrypt("", 23)));
	      } catch (RuntimeException e) {
	          e.printStackTrace();
	      }
	  }
	
	private void handleBack(View _view) {
	    onBackPressed();
	  }

	/**
	 * Static entry points forward to the private handlers so that listener objects can reach them.
	 */
	public static final void onItemClick(View itemView, HashMap<String, Object> itemData, int itemPosition) {
	    handleItemClick(itemView, itemData, itemPosition);
	  }

	public static final void onBackClick(AtlasActivity activity, View view) {
	    activity.handleBack(view);
	  }

	@Override
	  public void initActivity(Bundle savedInstanceState) {
	    
	    com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
	    bar.transparentStatusBar();
	    bar.statusBarColor(2131034148);
	    bar.transparentNavigationBar();
	    bar.statusBarDarkFont(false);
	    boolean autoDark = getResources().getConfiguration().uiMode != 33;
	    bar.navigationBarDarkIcon(autoDark);
	    bar.init();
	    binding.back.setOnClickListener(new ViewClickDispatchListener(0, this));
	    
	    TransitionHelper.setCorners(context, binding.cardOne, 18, 18, 0, 0);
	    TransitionHelper.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
	   // A very large view cache keeps bound item views instead of recycling them while scrolling.
	   binding.rv.setItemViewCacheSize(9999);
	   shortVideoAdapter = new ShortVideoAdapter(listmap);
	   shortVideoAdapter.setOnItemClickListener(new AtlasItemClickListener(0));
	    RecyclerView.ItemAnimator anim = new SlideInUpAnimator();
	    anim.setAddDuration(200);
	   binding.rv.setItemAnimator(anim);
	   binding.rv.setAdapter(shortVideoAdapter);
	    // This runs last, so the adapter and views are ready before any reply arrives.
	    initData();
	  }
}
