/*
 * Click listener whose single target is read as a TaskActivity when kind is 0 and as a
 * BottomSheetDialog otherwise. The cast happens on each click, so a mismatched pair fails only
 * then.
 */
package app.listeners;

import android.view.View;

import com.app.details.TaskActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 点击监听，按 kind 分派：
 *   - TaskActivity.goBack（kind=0，target 为 activity）
 *   - BottomSheetDialog.dismiss（其他，target 为 sheet）
 */
public final class TaskClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TaskClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                TaskActivity.onBackClick((TaskActivity) target, v);
                break;
            default:
                ((BottomSheetDialog) target).dismiss();
        }
    }
}
