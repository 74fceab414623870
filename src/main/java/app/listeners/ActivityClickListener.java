/*
 * Routes a click to one of three screen handlers, picked by the kind fixed at construction. The
 * target is cast to the type that branch expects, so a mismatched kind and target fail with
 * ClassCastException only when the click happens.
 */
package app.listeners;

import android.view.View;

import com.app.details.AppDetailsActivity;
import com.app.details.SearchActivity;
import com.app.hyrjk.fragment.FourFragment;

/**
 * 页面点击统一分发监听器。
 * <p>
 * 根据 {@code kind} 派发到不同分支。
 *
 */
public final class ActivityClickListener implements View.OnClickListener {

  /**
   * 持有的目标实例（按 kind 解析为不同 Activity/Fragment）
   */
  public final Object target;

  /**
   * 分派策略标记位
   */
  public final int kind;

  /**
   * 构造点击监听器。
   *
   * @param kind 分发标志。
   * @param target 目标对象。
   */
  public ActivityClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    final int kind = this.kind;
    final Object target = this.target;

    // Kinds 0 and 1 are exact matches; every other value, negative ones included, goes to the
    // fragment branch.
    switch (kind) {
      case 0 -> AppDetailsActivity.backClicked((AppDetailsActivity) target, view);
      case 1 -> SearchActivity.callHideSwitchPanel((SearchActivity) target, view);
      default -> FourFragment.openBrowserFirst((FourFragment) target, view);
    }
  }
}
