package app.listeners;

import android.view.View;

import com.app.details.AtlasActivity;
import com.app.details.BrowserActivity;
import com.app.details.MainActivity;
import com.app.hyrjk.fragment.OneFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 统一点击分发监听器。
 * <p>
 * 根据 kind 选择具体点击逻辑：
 * <p>
 * kind = 0 : AtlasActivity.onBackClick(AtlasActivity, View)
 * kind = 1 : BrowserActivity.hideSwitchLayout(BrowserActivity, View)
 * kind = 2 : MainActivity.dismissSheetThree(BottomSheetDialog, View)
 * kind = 其他: OneFragment.openSearch(OneFragment, View)
 *
 */
public final class ViewClickDispatchListener implements View.OnClickListener {

  /**
   * 持有的目标实例（按 kind 解析为不同 Activity/Fragment）
   */
  public final Object target;

  /**
   * 分派策略标记位
   */
  public final int kind;

  /**
   * @param kind  分发类型标识
   * @param target 点击所作用的目标实例
   */
  public ViewClickDispatchListener(int kind, Object target) {
    // The target is not checked against kind here. A target whose type does not match the table in
    // the class comment fails only when the view is clicked.
    this.kind = kind;
    this.target = target;
  }

  /**
   * 分发点击事件到具体实现方法。
   * @param view 触发点击事件的视图
   */
  @Override
  public final void onClick(View view) {
    final int kind = this.kind;
    final Object target = this.target;

    // Negative or unlisted kinds fall to the default and therefore need a OneFragment target.
    switch (kind) {
      case 0 -> AtlasActivity.onBackClick((AtlasActivity) target, view);
      case 1 -> BrowserActivity.hideSwitchLayout((BrowserActivity) target, view);
      case 2 -> MainActivity.dismissSheetThree((BottomSheetDialog) target, view);
      default -> OneFragment.openSearch((OneFragment) target, view);
    }
  }
}
