/*
 * Routes a click by kind to one of six actions. Five of them forward target and view to a handler
 * on a screen or holder. Kind 0 queues one download per entry of an atlas list and then opens the
 * download screen. Values outside 0 to 5 match no case, so the click does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.app.details.AtlasActivity;
import com.app.details.AtlasActivity$1;
import com.app.details.DownActivity;
import com.app.details.LanzouFolderActivity;
import com.app.details.MainActivity;
import com.app.details.SearchAppActivity;
import com.app.hyrjk.adapter.BannerAdapter;
import com.app.hyrjk.fragment.ThreeFragment;
import com.arialyy.aria.core.Aria;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import banner.BannerHolder;


import utils.StorageUtils;

/**
 * 多分支点击监听器。
 * <p>
 * 根据 {@code kind} 分发到不同的具体点击方法。
 *
 */
public final class MultiActionClickListener implements View.OnClickListener {

  /**
   * 持有的目标实例（按 kind 解析为不同 Activity/Fragment）
   */
  public final Object target;

  /**
   * 分支策略
   */
  public final int kind;

  public MultiActionClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    final int kind = this.kind;
    final Object target = this.target;

    switch (kind) {
      // 为列表中每一项创建下载任务，然后打开下载页
      case 0 -> {
        // Target here is the page callback, and the activity is reached through its outer
        // reference.
        AtlasActivity$1 pageCallback = (AtlasActivity$1) target;
        int index = 0;

        AtlasActivity atlasActivity;
        do {
          atlasActivity = pageCallback.this$0;
          // An empty list breaks on the first pass, so no task is created, but the download screen
          // still opens.
          if (index >= atlasActivity.listmap.size()) {
            break;
          }

          // Each entry's URL serves as both the download source and the extend field, and
          // permission and path-occupancy checks are skipped. Appending the index to the formatted
          // time keeps paths of one batch apart: entries 0 and 1 share the time but end in 0 and
          // 1.
          Aria.download(atlasActivity.context).load(String.valueOf(((HashMap) atlasActivity.listmap.get(index)).get(AtlasActivity$1.stringDecrypt("6b756c")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(((HashMap) atlasActivity.listmap.get(index)).get(AtlasActivity$1.stringDecrypt("6b756c")))).setFilePath(StorageUtils.getRootPath() + AtlasActivity$1.stringDecrypt("31") + atlasActivity.getString(2131755063) + AtlasActivity$1.stringDecrypt("31b80c572b1c7cda14567e74703a") + (new SimpleDateFormat(AtlasActivity$1.stringDecrypt("5672173272322c72"))).format(new Date()) + index + AtlasActivity$1.stringDecrypt("302c6c7b")).create();
          ++index;
        } while(true);

        atlasActivity.startActivity(new Intent(atlasActivity.context, DownActivity.class));
      }

      case 1 -> LanzouFolderActivity.onBackClick((LanzouFolderActivity) target,  view);

      case 2 -> MainActivity.launchConfigUrl((MainActivity) target,  view);

      case 3 -> SearchAppActivity.dispatchBackClick((SearchAppActivity) target, view);

      case 4 -> BannerAdapter.onBannerClick((BannerHolder) target, view);

      case 5 -> ThreeFragment.onIconClickBridge((ThreeFragment) target, view);
    }
  }
}
