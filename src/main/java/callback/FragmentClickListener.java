/*
 * Passes each click, with its view, to FourFragment.handleCacheClick for the stored target, which
 * must be a FourFragment or the cast throws.
 */
package callback;

import android.view.View;

import com.app.hyrjk.fragment.FourFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        FourFragment.handleCacheClick((FourFragment) target, view);
    }
}
