package app.listeners;

import android.graphics.Bitmap;

import com.app.details.ShortVideoActivity$3;
import com.app.details.ShortVideoCallback2;
import com.app.hyrjk.adapter.VideoSniffAdapter;
import com.app.hyrjk.databinding.ItemVideoSniffBinding;
import com.app.hyrjk.fragment.SniffWebFragment$1;
import com.app.hyrjk.fragment.SniffWebFragment$1$1;

import http.ApiRequest;

/**
 * 统一任务分发的 Runnable 包装类。
 * <p>
 * 在 Runnable.run() 中根据 kind 选择不同的逻辑执行。
 * <p>
 * kind 取值说明：
 * <p>
 * 0 : 以 ShortVideoActivity$3 为回调发起请求
 * 1 : VideoSniffAdapter.showThumbnail(ItemVideoSniffBinding, Bitmap)
 * 其他 : 以 SniffWebFragment$1 为回调发起请求
 *
 */
public final class DispatchRunnable implements Runnable {

  /**
   * 运行时处理分支标记。
   * <p>
   * 用于在 {@link #run()} 中判断执行哪一段逻辑。
   */
  public final int kind;

  /**
   * 第一个上下文参数。
   * <p>
   * 含义随 {@code kind} 变化，例如：
   * <ul>
   *   <li>{@code kind = 0}：{@link com.app.details.ShortVideoActivity$3} 实例</li>
   *   <li>{@code kind = 1}：视频条目视图绑定 {@link ItemVideoSniffBinding}</li>
   *   <li>其他：{@link SniffWebFragment$1} 实例</li>
   * </ul>
   */
  public final Object first;

  /**
   * 运行时需要的第二个参数。
   * <p>
   * 常见用法：
   * <ul>
   *   <li>请求地址相关的字符串</li>
   *   <li>缩略图 {@link Bitmap}</li>
   * </ul>
   */
  public final Object second;

  /**
   * 构造一个拥有两个参数的代理运行器。
   *
   * @param kind  分支标识
   * @param first 第一个上下文对象
   * @param second 第二个业务数据
   */
  public DispatchRunnable(int kind, Object first, Object second) {
    // first and second depend on kind: 0 takes ShortVideoActivity$3 and a String, 1
    // ItemVideoSniffBinding and a Bitmap, others SniffWebFragment$1 and a String.
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    final int kind = this.kind;
    final Object second = this.second;
    final Object first = this.first;

    switch (kind) {

      case 0 -> {
        ShortVideoActivity$3 videoCallback = (ShortVideoActivity$3) first;
        String url1 = (String) second;
        ApiRequest request = new ApiRequest();
        // The request address is a fixed prefix plus url1 with every occurrence of one substring
        // removed, since String.replace replaces all matches. A null url1 throws here.
        request.url = utils.UrlFinder.firstUrl(ShortVideoActivity$3.decryptString("4b031f1b")
                + url1.replace(ShortVideoActivity$3.decryptString("7f"), ""));
        // The callback receives the original url1, not the rewritten request address.
        request.build().enqueue(new ShortVideoCallback2(videoCallback, url1));
      }

      // 更新缩略图 UI
      case 1 -> VideoSniffAdapter.showThumbnail((ItemVideoSniffBinding) first, (Bitmap) second);

      default -> {
        SniffWebFragment$1 webCallback = (SniffWebFragment$1) first;
        String url2 = (String) second;
        int unusedCount = SniffWebFragment$1.count;
        ApiRequest request2 = new ApiRequest();
        // In this branch the URL is used unchanged, and the callback gets that same string.
        request2.url = url2;
        request2.build().enqueue(new SniffWebFragment$1$1(webCallback, url2));
      }
    }
  }
}
