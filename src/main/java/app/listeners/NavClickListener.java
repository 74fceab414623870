/*
 * Click listener routing by a kind fixed at construction. Kinds 0 to 4 each cast target to one
 * activity, fragment or timer task, and every other kind treats target as a BottomSheetDialog to
 * close. A mismatched target fails with ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.details.AppDetailsActivity;
import com.app.details.BrowserActivity;
import com.app.details.FirstActivity;
import com.app.details.FirstActivityTimerTask;
import com.app.details.MainActivity;
import com.app.details.SearchActivity;
import com.app.hyrjk.fragment.FourFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 点击监听，按 kind 分派：
 *   - AppDetailsActivity.onDownloadClick（kind=0）
 *   - BrowserActivity.onBackClick       （kind=1）
 *   - 取消 FirstActivity 的计时器并打开 MainActivity（kind=2）
 *   - SearchActivity.onSearchClick      （kind=3）
 *   - FourFragment.openBrowserThird     （kind=4）
 *   - BottomSheetDialog.dismiss         （其他）
 */
public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AppDetailsActivity.downloadClicked((AppDetailsActivity) target, v);
                break;
            case 1:
                BrowserActivity.onBackClick((BrowserActivity) target, v);
                break;
            // Here target is the FirstActivityTimerTask, not the activity; the activity is reached
            // through its firstActivity field.
            case 2: {
                FirstActivityTimerTask task = (FirstActivityTimerTask) target;
                FirstActivity activity = task.firstActivity;
                // The timer is cancelled before the new screen starts; the activity itself is not
                // finished here.
                activity.timer.cancel();
                // The intent is built from the activity's stored context field rather than from
                // the activity.
                Intent intent = new Intent(activity.context, MainActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 3:
                SearchActivity.callOnSearchClick((SearchActivity) target, v);
                break;
            case 4:
                FourFragment.openBrowserThird((FourFragment) target, v);
                break;
            default:
                ((BottomSheetDialog) target).dismiss();
        }
    }
}
