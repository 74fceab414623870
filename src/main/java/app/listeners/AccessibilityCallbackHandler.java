package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.app.details.AppDetailsActivity;
import com.app.details.LanzouActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.fragment.SeekTimeCallback;
import com.google.android.material.navigation.ufeafufeb5u62aufedd_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import format.ValueLabelFormatter;

import textfield.TextFieldHolder;

/**
 * AccessibilityCallbackHandler — 集成了多种功能，实现了多个接口。
 * <p>
 * 功能：
 * <ul>
 *     <li>列表项点击：{@link com.app.hyrjk.base.BaseAdapter.OnItemClickListener}</li>
 *     <li>标签页配置：{@link TabLayoutMediator.TabConfigurationStrategy}</li>
 *     <li>数值文案格式化</li>
 *     <li>无障碍触摸浏览状态变化</li>
 *     <li>外部依赖注入：{@code owner}（单一控制器对象）</li>
 * </ul>
 */
public final class AccessibilityCallbackHandler
  implements
          BaseAdapter.OnItemClickListener,
          TabLayoutMediator.TabConfigurationStrategy,
          ValueLabelFormatter,
          ufeafufeb5u62aufedd_2.ufeafufeb5u62aufedd_3,
          AccessibilityManagerCompat.TouchExplorationStateChangeListener {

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
    // tabs, TextFieldHolder for touch exploration, SeekTimeCallback for the formatter.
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
    AppDetailsActivity.onItemClick((AppDetailsActivity) owner, view, (HashMap) data,position);
  }

  /**
   * 标签页配置事件。
   *
   * @param tab 当前配置的 Tab
   * @param position 位置
   */
  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {
    LanzouActivity.configureTab((LanzouActivity) owner, tab,position);
  }

  /**
   * 处理 TalkBack/无障碍状态变化，根据系统辅助开关动态调整控件的无障碍重要性。
   * <p>
   * 1. 获取 TextFieldHolder 中的关键 UI 组件：TextView 与需调整的视图。
   * 2. 若 TextView 不存在或其可编辑，不做处理。
   * 3. 根据开关状态切换 ViewImportantForAccessibility：
   *    - 开启：标记为 IMPORTANT_FOR_ACCESSIBILITY_NO。
   *    - 关闭：标记为 IMPORTANT_FOR_ACCESSIBILITY_YES。
   *
   * @param enabled 触摸浏览是否开启
   */
  @Override
  public void onTouchExplorationStateChanged(boolean enabled) {
    TextFieldHolder textFieldHolder = (TextFieldHolder) owner;
    TextView textView = textFieldHolder.textView;
    // A null textView leaves nothing to adjust. Editable fields keep their current accessibility
    // importance.
    if (textView != null) {
      // 仅处理不可编辑（inputType 为 0）的情况
      if (textView.getInputType() == 0) {
        // 2 and 1 are IMPORTANT_FOR_ACCESSIBILITY_NO and YES. While touch exploration is on,
        // accessibleView is hidden from accessibility services, and it is restored when
        // exploration turns off.
        int importantForAccessibility = enabled ? 2 : 1;
        ViewCompat.setImportantForAccessibility(textFieldHolder.accessibleView, importantForAccessibility);
      }
    }
  }

  /**
   * 把数值格式化为时间文案。
   *
   * @param value 当前值（浮点型，取整后格式化）
   *
   * @return 格式化文案。
   */
  @Override
  public String ﻝبـق(float value) {
    SeekTimeCallback dragCtrl = (SeekTimeCallback) owner;
    // The float is truncated toward zero before formatting, e.g. 59.9f becomes 59 and -0.5f
    // becomes 0.
    return dragCtrl.owner.this$0.formatTime((int) value);
  }
}
