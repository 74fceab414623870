/*
 * Shows a paged list of records fetched over HTTP inside a refresh/load-more layout, and holds a
 * MediaPlayer whose playback position is copied onto a slider once a second. A refresh resets
 * pageNumber to 1 and hands the response to a MusicTwoFragment$3 callback along with the binding.
 * A load-more bumps pageNumber, appends the parsed page to listmap and tells the adapter which
 * range was inserted. The request URL and parameter names come from stringDecrypt. onDestroyView
 * stops the position runnable and then releases the player.
 */
package com.app.hyrjk.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import http.ApiDataRequest;
import http.RequestCallback;

import com.app.hyrjk.adapter.MusicTwoAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Rows behind the list; load-more appends here, so before an append its size is the adapter
     * position where the new page starts.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recently parsed load-more page, whose size gives the count of inserted
     * rows.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    /**
     * Page to request: set to 1 on refresh, incremented before each load-more and decremented
     * again on failure, so a failed page is asked for again next time.
     */
    private int pageNumber = 1;
    /**
     * Sent as the last parameter of every list request; empty when the page is re-created through
     * the no-argument constructor.
     */
    private String string;




    // The fragment manager re-creates a restored page through this
    public MusicTwoFragment() {
        this("");
    }

    public MusicTwoFragment(String string) {
        this.string = string;
    }

    @Override
    public void lazyLoad() {
        // Starting the refresh fires the refresh listener set in onInitView, which fetches page 1.
        binding.srl.autoRefresh();
    }



    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // A very large cache keeps bound item views instead of recycling them; it is resized to
        // the list size after each appended page.
        binding.rv.setItemViewCacheSize(9999);
        // The runnable and onDestroyView both use this player, so it must exist before the
        // runnable is first posted.
        mediaPlayer = new MediaPlayer();

        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Reset before the request is built so the page parameter below sends 1.
            pageNumber = 1;

            ApiDataRequest request = new ApiDataRequest();
            request.url = stringDecrypt("", 56);
            request.param(stringDecrypt("", 56), stringDecrypt("", 56));
            request.param(stringDecrypt("", 56), String.valueOf(pageNumber));
            request.param(stringDecrypt("", 56), stringDecrypt("", 56));
            request.param(stringDecrypt("", 56), string);

            request.build().enqueue(new MusicTwoFragment$3(MusicTwoFragment.this, binding));

        });

        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request so the page parameter carries the next page;
            // onFailure undoes it.
            pageNumber++;


            ApiDataRequest request = new ApiDataRequest();
            request.url = stringDecrypt("", 56);
            request.param(stringDecrypt("", 56), stringDecrypt("", 56));
            request.param(stringDecrypt("", 56), String.valueOf(pageNumber));
            request.param(stringDecrypt("", 56), stringDecrypt("", 56));
            request.param(stringDecrypt("", 56), string);

            request.build().enqueue(new RequestCallback(1) {
                @Override
                public void onSuccess(Object o) {
                    String responseBody = (String) o;
                    // The load-more indicator is finished before parsing, so it stops even when
                    // the body cannot be parsed.
                    binding.getRoot().finishLoadMore(true);
                    try {
                        Gson gson = new Gson();
                        // The whole body is parsed as a list of string-keyed maps using the type
                        // token from MoreMusicListType.
                        morelistmap = gson.fromJson(responseBody, new MoreMusicListType().getType());
                        listmap.addAll(morelistmap);
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // Example: with 20 rows shown and a page of 10, listmap grows to 30 and
                        // the range starts at 30 - 10 = 20 with a count of 10.
                        Objects.requireNonNull(binding.rv.getAdapter()).
                                notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        // Parse errors and a null adapter or page are only logged; the load-more
                        // has already been reported as successful.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    // Rolling back keeps the next load-more on the same page number that just
                    // failed.
                    pageNumber--;
                    binding.getRoot().finishLoadMore(false);
                }
            });
        });


    }

    //播放器


    boolean syncSeekBar = true;
    /**
     * Dereferenced by the runnable whenever the player is playing, so it must be assigned before
     * playback starts.
     */
    public Slider seekBar;
    public MediaPlayer mediaPlayer;



    //定时
    public Handler handler = new Handler(Looper.myLooper());
    /**
     * Reposts itself every 1000 ms whether or not the player is playing, so once posted it keeps
     * running until removed in onDestroyView. It writes the position in milliseconds to the slider
     * only while playing and while syncSeekBar is true.
     */
    public Runnable runnable = new Runnable() {
        @Override

        public void run() {
            if (mediaPlayer.isPlaying()) {
                long position = mediaPlayer.getCurrentPosition();
                if (syncSeekBar) {
                    seekBar.setValue((int) position);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };


    @Override
    public void onDestroyView() {
        // Callbacks are removed before release so a pending run does not query a released player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroyView();
    }

    /**
     * The milliseconds are wrapped in a Date and formatted with a pattern obtained from
     * stringDecrypt, using the default time zone.
     */
    public final String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 56));
        return sdf.format(date);
    }

    /**
     * Reads str as pairs of characters, looking each one up in a lookup string to form the high
     * and low nibbles of one byte; an odd final character is ignored. The first byte is XORed with
     * 114, and every later byte becomes the previous output XOR the current byte XOR (key ^ 19).
     * For key 56 that mask is 56 ^ 19 = 43. Any exception is printed and the method returns an
     * empty string instead of throwing.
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

            byte keyByte = (byte) (key ^ 19);
            byte firstByte = (byte) (decodedBytes[0] ^ 114); // 第一次异或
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

}
