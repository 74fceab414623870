/*
 * Forwards a click to one of two static handlers chosen by kind, passing the clicked view along
 * with the target cast to the type that handler needs.
 */
package app.listeners;

import android.view.View;

import com.app.details.MainActivity;
import com.app.hyrjk.fragment.FourFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/* Click listener whose action is picked by kind. */
public final class MainFourClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a BottomSheetDialog when kind is 0 and a FourFragment for any other kind, or the
     * cast throws.
     */
    public final Object target;

    public MainFourClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity.dismissSheetOne((BottomSheetDialog) obj, view);
                break;
            default:
                FourFragment.openUri((FourFragment) obj, view);
                break;
        }
    }
}
