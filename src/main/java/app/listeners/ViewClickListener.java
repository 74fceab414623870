/*
 * Click listener that dispatches on a kind fixed at construction. It casts its one target field to
 * the type each static handler needs and passes the clicked view.
 */
package app.listeners;

import android.view.View;

import com.app.details.DownActivity;
import com.app.details.LanzouFolderActivity;
import com.app.hyrjk.databinding.FragmentAppListBinding;
import com.app.hyrjk.fragment.AppListFragment;

/**
 * 点击监听，按 kind 分派：
 *   - DownActivity.hideSwitchLayout（kind=0，target 为 activity）
 *   - LanzouFolderActivity.onMoreClick（kind=1，target 为 activity）
 *   - AppListFragment.onRefreshClick  （其他，target 为 binding）
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DownActivity.hideSwitchLayout((DownActivity) target, v);
                break;
            case 1:
                LanzouFolderActivity.onMoreClick((LanzouFolderActivity) target, v);
                break;
            // Every kind besides 0 and 1 lands here, and unlike the other branches target must be
            // a FragmentAppListBinding rather than a screen object.
            default:
                AppListFragment.onRefreshClick((FragmentAppListBinding) target, v);
        }
    }
}
