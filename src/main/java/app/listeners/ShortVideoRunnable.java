package app.listeners;

import com.app.details.ShortVideoCallback;
import com.app.hyrjk.adapter.ShortVideoAdapter;
import com.app.hyrjk.databinding.ItemShortVideoBinding;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 通用的双层参数任务封装。
 * <p>
 * 其中包含对象持有者与执行数据，通过 {@link #kind} 决定运行时行为。
 *
 */
public final class ShortVideoRunnable implements Runnable {

  /**
   * 第一个参数（对象持有者）。
   * <p>
   * 在不同的分支中可能表示：
   * <ul>
   *   <li>{@link ShortVideoCallback} 实例</li>
   *   <li>适配器 {@link ShortVideoAdapter}</li>
   * </ul>
   */
  public final Object owner;

  /**
   * 第一个传入的数据载体。
   * <p>
   * 在不同的分支中可能表示：
   * <ul>
   *   <li>地址字符串 {@link String}</li>
   *   <li>条目数据对象 {@link HashMap}</li>
   * </ul>
   */
  public final Serializable data;

  /**
   * 第二参数。
   * <p>
   * 典型用法：
   * <ul>
   *   <li>字符串数组 {@code String[]}</li>
   *   <li>条目视图绑定 {@link ItemShortVideoBinding}</li>
   * </ul>
   */
  public final Object extra;

  /**
   * 运行时分支标记。
   * <p>
   * {@code 0} 表示构建视频列表数据；其他值交给 {@link ShortVideoAdapter#loadThumbnail}。
   */
  public final int kind;

  /**
   * 构造方法。
   *
   * @param owner 第一个参数
   * @param data  第一个数据
   * @param extra 第二个数据
   * @param kind  分发标志
   */
  public ShortVideoRunnable(Object owner, Serializable data, Object extra, int kind) {
    // kind 0 expects ShortVideoCallback, a String and a String[]. Any other value expects
    // ShortVideoAdapter, a HashMap and ItemShortVideoBinding.
    this.kind = kind;
    this.owner = owner;
    this.data = data;
    this.extra = extra;
  }

  /**
   * 执行主逻辑。
   */
  @Override
  public final void run() {
    final int kind = this.kind;
    final Object extra = this.extra;
    final Serializable data = this.data;
    final Object owner = this.owner;

    switch (kind) {

      case 0 -> {
        ShortVideoCallback callback = (ShortVideoCallback) owner;
        String url = (String) data;
        String[] splitArray = (String[]) extra;

        // splitArray needs at least two entries. A shorter array throws inside the try, so it is
        // only printed and no item is added. The casts above are outside the try and still
        // propagate.
        try {
          HashMap map = new HashMap<>();
          map.put(ShortVideoCallback.decryptString("35362f"), utils.UrlFinder.firstUrl(ShortVideoCallback.decryptString("282d3135") + url.replace(ShortVideoCallback.decryptString("1c"), "")));
          map.put(ShortVideoCallback.decryptString("343c3824"), splitArray[0]);
          map.put(ShortVideoCallback.decryptString("332b222e"), splitArray[1]);
          // addData runs only after all three keys are set, so the adapter never receives a
          // partial map.
          callback.outer.this$0.shortVideoAdapter.addData(map);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      default -> ShortVideoAdapter.loadThumbnail((ShortVideoAdapter) owner, (HashMap) data, (ItemShortVideoBinding) extra);
    }
  }
}
