package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.details.AppDetailsActivity;
import com.app.details.MainActivity;
import com.app.hyrjk.base.BaseActivity;

/**
 * 弹窗按钮点击监听器。
 * <p>
 * 根据 {@code kind} 分支把点击事件委托给 Activity 的对应业务方法。
 *
 */
public final class ActivityDialogClickListener implements View.OnClickListener {

  /**
   * 当前所关联的 Activity 实例。
   */
  public final BaseActivity activity;

  /**
   * 当前点击所作用的 Dialog 实例。
   */
  public final AlertDialog dialog;

  /**
   * 点击逻辑分发标记位。
   */
  public final int kind;

  /**
   * 构造点击监听器。
   *
   * @param activity 当前所在界面
   * @param dialog 待处理的弹窗
   * @param kind 分发类型标记
   */
  public ActivityDialogClickListener(BaseActivity activity, AlertDialog dialog, int kind) {
    // kind 0 needs an AppDetailsActivity. Every other value goes to the MainActivity branch, so
    // the activity must then be a MainActivity or the click throws ClassCastException.
    this.kind = kind;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    final int kind = this.kind;
    final AlertDialog dialog = this.dialog;
    final BaseActivity activity = this.activity;
    switch (kind) {
      case 0 -> AppDetailsActivity.browserClicked((AppDetailsActivity) activity,  dialog, view);
      default -> MainActivity.requestPermissionsClick((MainActivity) activity, dialog ,view);
    }
  }
}
