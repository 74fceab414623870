/*
 * Click listener that picks one of three static handlers by a kind fixed at construction. It casts
 * target to that handler's class and passes the clicked view along.
 */
package app.listeners;

import android.view.View;

import com.app.details.AaaActivity;
import com.app.details.DownActivity;
import com.app.hyrjk.fragment.TwoFragment;

/**
 * 点击监听，按 kind 分派：
 *   - AaaActivity.handleBackClick（kind=0）：target=AaaActivity
 *   - DownActivity.showSwitchLayout（kind=1）：target=DownActivity
 *   - TwoFragment.onDownClickBridge（其他）：target=TwoFragment
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AaaActivity.handleBackClick((AaaActivity) target, v);
                break;
            case 1:
                DownActivity.showSwitchLayout((DownActivity) target, v);
                break;
            // Any kind other than 0 or 1, negative values included, lands here, so target must
            // then be a TwoFragment.
            default:
                TwoFragment.onDownClickBridge((TwoFragment) target, v);
        }
    }
}
