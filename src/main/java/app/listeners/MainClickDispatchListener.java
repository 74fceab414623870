/*
 * Routes a click to one of five handlers by the kind given at construction, casting target to the
 * type each branch takes.
 */
package app.listeners;

import android.view.View;

import com.app.details.LanzouActivity;
import com.app.details.MainActivity;
import com.app.details.TaskActivity;
import com.app.hyrjk.fragment.FourFragment;
import com.app.hyrjk.fragment.OneFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 点击分发监听器。
 * <p>
 * 根据 kind 选择具体点击逻辑。
 *
 */
public final class MainClickDispatchListener implements View.OnClickListener {

  /**
   * 持有的目标实例（按 kind 解析为不同 Activity/Fragment）
   */
  public final Object target;

  /**
   * 分派策略标记位
   */
  public final int kind;

  public MainClickDispatchListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // 捕获本地变量快照
    final int kind = this.kind;
    final Object target = this.target;

    // Kinds 0 to 3 match exactly; any other value is treated as the share-app case, so target must
    // then be a OneFragment.
    switch (kind) {
      case 0 -> LanzouActivity.dispatchBackClick((LanzouActivity) target, view);
      // Here target is the bottom sheet itself, not a screen.
      case 1 -> MainActivity.dismissSheetTwo((BottomSheetDialog) target, view);
      case 2 -> TaskActivity.onOpenLinkClick((TaskActivity) target, view);
      case 3 -> FourFragment.shareContent((FourFragment) target, view);
      default -> OneFragment.shareApp((OneFragment) target, view);
    }
  }
}
