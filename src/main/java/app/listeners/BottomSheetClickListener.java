/*
 * Sends a bottom sheet button click to a static handler on the hosting activity, passing the
 * activity, the dialog given at construction and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.app.details.LanzouFolderActivity;
import com.app.details.MainActivity;
import com.app.hyrjk.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/* Click handler for bottom sheet buttons; kind 0 belongs to LanzouFolderActivity, anything else to MainActivity. */
public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Its runtime type must fit the kind: a LanzouFolderActivity for kind 0 and a MainActivity for
     * any other value, or the cast in onClick throws ClassCastException.
     */
    public final BaseActivity activity;
    public final BottomSheetDialog dialog;
    public final int kind;

    public BottomSheetClickListener(BaseActivity activity, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                LanzouFolderActivity.onCopyClick((LanzouFolderActivity) baseActivity, bottomSheetDialog, view);
                break;
            default:
                MainActivity.openUrlOrDismiss((MainActivity) baseActivity, bottomSheetDialog, view);
                break;
        }
    }
}
