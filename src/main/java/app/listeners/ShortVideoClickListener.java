/*
 * Forwards a click to a static handler picked by kind: kind 0 goes to ShortVideoActivity and any
 * other value to FourFragment, each with the target cast to that type and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.app.details.ShortVideoActivity;
import com.app.hyrjk.fragment.FourFragment;

/* Click listener whose action is picked by kind. */
public final class ShortVideoClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A wrong type for the kind throws ClassCastException in onClick.
     */
    public final Object target;

    public ShortVideoClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ShortVideoActivity.dispatchBackClick((ShortVideoActivity) obj, view);
                break;
            default:
                FourFragment.shareText((FourFragment) obj, view);
                break;
        }
    }
}
