package load;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.reflect.Proxy;

// The refresh layout seen under the app's LoadState names (load <: state <: refresh <: RefreshLayout)
public interface LoadState extends state.LoadState {
    static LoadState of(RefreshLayout layout) {
        return (LoadState) Proxy.newProxyInstance(LoadState.class.getClassLoader(), new Class<?>[]{LoadState.class},
                (proxy, method, args) -> method.invoke(layout, args));
    }
}
