/*
 * Handles a dialog button click. Kind 0 hands the dialog and view to the main screen's
 * permission-dialog handler; any other kind just dismisses the dialog, which is how
 * DialogShowListener uses it for its negative button.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.details.MainActivity;

/**
 * Dialog 统一点击监听器：
 * <p>
 * kind = 0 : MainActivity.dismissPermissionDialog(AlertDialog, View)
 * kind != 0 : dialog.dismiss()
 *
 */
public final class DialogDismissClickListener implements View.OnClickListener {

  /**
   * 被点击并需要关闭的目标 Dialog
   */
  public final AlertDialog dialog;

  /**
   * 分支类型标识（区分不同业务调用入口）
   */
  public final int kind;

  public DialogDismissClickListener(AlertDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    final int kind = this.kind;
    final AlertDialog dialog = this.dialog;

    switch (kind) {
      case 0 -> MainActivity.dismissPermissionDialog(dialog, view);
      default -> dialog.dismiss();
    }
  }
}
