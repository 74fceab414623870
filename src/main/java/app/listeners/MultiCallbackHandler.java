/*
 * Adapts four callback interfaces to one owner object, and each callback casts that owner to a
 * different host type, so an instance can serve only the callback matching its owner's type. Item
 * clicks start a network request themselves; tab setup, refresh and load-more are forwarded to
 * static handlers on their hosts.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.app.details.LanzouFolderActivity;
import com.app.details.SearchActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.fragment.HcWallFragment;
import com.app.hyrjk.fragment.MusicTwoFragment$3;
import com.app.hyrjk.fragment.SeekTimeCallback;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import http.ApiDataRequest;

import utils.TransitionHelper;

/**
 * 多接口统一回调适配器。
 * <p>
 * 每个回调都把 {@code owner} 解析为对应的宿主对象后分发。
 *
 */
public final class MultiCallbackHandler implements OnRefreshListener,
        BaseAdapter.OnItemClickListener,
        TabLayoutMediator.TabConfigurationStrategy,
        OnLoadMoreListener {

  /**
   * 持有的目标对象实例（当前分支所作用的 Activity/Fragment 等）。
   * <p>
   * 所有回调在内部都会通过 {@code owner} 访问具体的宿主对象。
   */
  public final Object owner;

  public MultiCallbackHandler(Object owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(View view, int position, Object data) {
    // Here owner is the inner callback, and its outer fragment supplies the context for the
    // loading indicator.
    MusicTwoFragment$3 callback = (MusicTwoFragment$3) owner;
    HashMap map = (HashMap) data;
    TransitionHelper.showLoading(callback.this$0.context);
    ApiDataRequest request = new ApiDataRequest();
    request.url = MusicTwoFragment$3.decryptString("65524e4a045b4e0c56485444030651011a0203424c0c0849444f53190c56485444");
    // 数值参数取整后再提交
    request.param(MusicTwoFragment$3.decryptString("6443"),
            String.valueOf(Math.round(Double.parseDouble(String.valueOf(map.get(MusicTwoFragment$3.decryptString("6443")))))));
    request.param(MusicTwoFragment$3.decryptString("7943475b"),
            MusicTwoFragment$3.decryptString("63455f5f4a5c58"));
    // The response is handled by SeekTimeCallback, which receives the fragment callback and the
    // clicked item's map.
    request.build().enqueue(new SeekTimeCallback(callback, map));
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {
    SearchActivity.callConfigureMusicTab((SearchActivity) owner, tab, position);
  }

  @Override
  public void onRefresh(RefreshLayout layout) {
    HcWallFragment.refreshWall((HcWallFragment) owner, layout);
  }

  @Override
  public void onLoadMore(RefreshLayout loadState) {
    LanzouFolderActivity.onLoadMore((LanzouFolderActivity) owner,loadState);
  }

}
