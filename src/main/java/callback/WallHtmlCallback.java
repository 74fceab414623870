/*
 * Handler callback that gives the message object, the fragment and its binding to
 * HcWallFragment.renderWallItems, and returns that method's result as whether the message was
 * handled.
 */
package callback;

import android.os.Handler;
import android.os.Message;

import com.app.hyrjk.databinding.FragmentWallBinding;
import com.app.hyrjk.fragment.HcWallFragment;

// Hands the page WebHelper loaded to HcWallFragment
public final class WallHtmlCallback implements Handler.Callback {
    public final HcWallFragment fragment;
    public final FragmentWallBinding binding;

    public WallHtmlCallback(HcWallFragment fragment, FragmentWallBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public boolean handleMessage(Message message) {
        // message.obj must be a String or null; any other type throws ClassCastException.
        return HcWallFragment.renderWallItems(fragment, binding, (String) message.obj);
    }
}
