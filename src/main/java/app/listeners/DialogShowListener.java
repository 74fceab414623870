/*
 * Runs work once a dialog is shown, chosen by kind. Kinds 0 to 2 cast the three stored objects to
 * a host, its dialog and its binding, and pass them with the shown dialog to that host's show
 * handler. Any other kind treats them as an alert dialog, a context and a search name, and wires
 * that dialog's two buttons.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.details.MainActivity;
import com.app.hyrjk.adapter.DownAdapter;
import com.app.hyrjk.databinding.DialogInformBinding;
import com.app.hyrjk.databinding.DialogMusicPlayBinding;
import com.app.hyrjk.fragment.SniffAudioFragment;
import com.arialyy.aria.core.common.AbsEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import confirm.ConfirmClickListener;

/**
 * Dialog 显示监听器。
 * <p>
 * 在对话框显示时按 kind 执行对应逻辑。
 *
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * 注入的状态参数（如弹窗相关对象）
     */
    public final Object first;

    /**
     * 注入的状态参数
     */
    public final Object second;

    /**
     * 注入的状态参数
     */
    public final Object third;

    /**
     * 流程分支标识
     */
    public final int kind;

    /**
     * The meaning of first, second and third depends on kind, and the caller must pass objects of
     * the types the matching branch casts to.
     */
    public DialogShowListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * OnShow 回调
     *
     * @param dialog 已显示的 Dialog
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        final int kind = this.kind;
        final Object second = this.second;
        final Object third = this.third;

        switch (kind) {
            case 0 -> MainActivity.handleSheetShow((MainActivity) first, (BottomSheetDialog) second, (DialogInformBinding) third, dialog);
            case 1 -> DownAdapter.lambdaDialogShow((DownAdapter) first, (AlertDialog) second,(AbsEntity) third, dialog);
            case 2 -> SniffAudioFragment.showMusicSheet((SniffAudioFragment) first,(BottomSheetDialog) second, (DialogMusicPlayBinding) third, dialog);
            default -> {
                AlertDialog dialog1 = (AlertDialog) first;
                Context context = (Context) second;
                String searchName = (String) third;

                // 获取"确定"按钮
                View positive = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                // 获取"取消"按钮
                View negative = dialog1.getButton(DialogInterface.BUTTON_NEGATIVE);

                // 点击确定
                positive.setOnClickListener(
                        new ConfirmClickListener(dialog1, context, searchName)
                );

                // 点击取消：仅关闭对话框
                negative.setOnClickListener(
                        new DialogDismissClickListener(dialog1, 1)
                );
            }
        }
    }
}
