package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.app.details.AppDetailsActivity;
import com.app.details.LanzouActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.fragment.SeekTimeCallback;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

/**
 * AccessibilityCallbackHandler — 集成了多种功能，实现了多个接口。
 * <p>
 * 功能：
 * <ul>
 *     <li>列表项点击：{@link com.app.hyrjk.base.BaseAdapter.OnItemClickListener}</li>
 *     <li>标签页配置：{@link TabLayoutMediator.TabConfigurationStrategy}</li>
 *     <li>数值文案格式化</li>
 *     <li>外部依赖注入：{@code owner}（单一控制器对象）</li>
 * </ul>
 */
public final class AccessibilityCallbackHandler
  implements
          BaseAdapter.OnItemClickListener,
          TabLayoutMediator.TabConfigurationStrategy,
          LabelFormatter {

  /**
   * 控制器依赖注入
   */
  public final Object owner;

  /**
   * 构造实例。
   *
   * @param owner 外部注入的控制器（如 Fragment、Activity、ViewHolder 等）
   */
  public AccessibilityCallbackHandler(Object owner) {
    // owner must match the callback used: AppDetailsActivity for item clicks, LanzouActivity for
    // tabs, SeekTimeCallback for the formatter.
    this.owner = owner;
  }

  /**
   * OnItemClickListener.onItemClick(View, int, Object)
   * <p>
   * 列表点击入口
   *
   * @param view    被点击的视图
   * @param position 位置
   * @param data        数据对象（可为实体或值对象）
   */
  @Override
  public void onItemClick(View view, int position, Object data) {
    AppDetailsActivity.relatedItemClicked((AppDetailsActivity) owner, view, (HashMap) data,position);
  }

  /**
   * 标签页配置事件。
   *
   * @param tab 当前配置的 Tab
   * @param position 位置
   */
  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {
    LanzouActivity.dispatchConfigureTab((LanzouActivity) owner, tab,position);
  }

  /**
   * 把数值格式化为时间文案。
   *
   * @param value 当前值（浮点型，取整后格式化）
   *
   * @return 格式化文案。
   */
  @Override
  public String getFormattedValue(float value) {
    SeekTimeCallback dragCtrl = (SeekTimeCallback) owner;
    // The float is truncated toward zero before formatting, e.g. 59.9f becomes 59 and -0.5f
    // becomes 0.
    return dragCtrl.owner.this$0.formatTime((int) value);
  }
}
