/*
 * Handles clicks for several download-related screens, picking the action by kind. Kind 0 creates
 * one download task per item in the owning AtlasActivity's list and then opens DownActivity; kinds
 * 1 to 3 forward to static handlers on DownActivity, FourFragment and TwoFragment, with the target
 * cast to that type.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.details.AtlasActivity;
import com.app.details.AtlasLoadTask;
import com.app.details.DownActivity;
import com.app.hyrjk.fragment.FourFragment;
import com.app.hyrjk.fragment.TwoFragment;
import com.arialyy.aria.core.Aria;

import java.text.SimpleDateFormat;
import java.util.Date;

import utils.StorageUtils;

/* Click listener whose action is picked by kind. */
public final class DownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DownloadClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AtlasActivity atlasActivity;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Queues every listed item for download, then opens the download screen.
                AtlasLoadTask atlasLoadTask = (AtlasLoadTask) obj;
                // i2 is both the list index and a numeric part of each file name.
                int i2 = 0;
                while (true) {
                    atlasActivity = atlasLoadTask.owner;
                    if (i2 < atlasActivity.listmap.size()) {
                        // The same map value serves as the download URL and the extend field. The
                        // file name joins a date formatted anew on each pass with i2, so two items
                        // queued within the same formatted time still differ, e.g. by ending in 0
                        // and 1 before the suffix.
                        Aria.download(atlasActivity.context).load(String.valueOf(atlasActivity.listmap.get(i2).get(AtlasLoadTask.stringDecrypt("34362f")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(atlasActivity.listmap.get(i2).get(AtlasLoadTask.stringDecrypt("34362f")))).setFilePath(StorageUtils.getRootPath() + AtlasLoadTask.stringDecrypt("6e") + atlasActivity.getString(2131755063) + AtlasLoadTask.stringDecrypt("6efb4f14685f3f9957153d373379") + new SimpleDateFormat(AtlasLoadTask.stringDecrypt("0931547131716f31")).format(new Date(System.currentTimeMillis())) + i2 + AtlasLoadTask.stringDecrypt("6f6f2f38")).create();
                        i2++;
                    } else {
                        // Reached even when listmap is empty, so the download screen opens with
                        // nothing new queued.
                        atlasActivity.startActivity(new Intent(atlasActivity.context, DownActivity.class));
                        return;
                    }
                }
            case 1:
                DownActivity.hideSwitchLayout((DownActivity) obj, view);
                break;
            case 2:
                FourFragment.openDownActivity((FourFragment) obj, view);
                break;
            case 3:
                TwoFragment.onSearchClickBridge((TwoFragment) obj, view);
                break;
        }
    }
}
