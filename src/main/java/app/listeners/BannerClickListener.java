package app.listeners;

import android.view.View;

import com.app.details.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/* Click listener whose action is picked by kind; the second object is a dialog. */
public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * For kind 0 this holds a BottomSheetDialog.
     */
    public final Object dialog;

    public BannerClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.dialog = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.dialog;
        Object obj2 = this.target;
        // Kind 0 needs a MainActivity target.
        switch (i) {
            case 0:
                MainActivity.launchUrlFromSheet((MainActivity) obj2, (BottomSheetDialog) obj, view);
                break;
        }
    }
}
