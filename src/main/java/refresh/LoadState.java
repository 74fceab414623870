package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LoadState extends RefreshLayout {
}
