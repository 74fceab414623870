/*
 * Handles three kinds of click. Kind 0 opens a link read from FirstActivity's config through an
 * implicit intent started from the timer task's activity, kind 1 forwards to SearchActivity, and
 * any other kind forwards to FourFragment.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.details.FirstActivity;
import com.app.details.FirstActivityTimerTask;
import com.app.details.SearchActivity;
import com.app.hyrjk.fragment.FourFragment;

/* Click listener whose action is picked by kind. */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                FirstActivityTimerTask firstActivityTimerTask = (FirstActivityTimerTask) obj;
                // Sits before the try, so a null target throws here uncaught.
                firstActivityTimerTask.getClass();
                try {
                    // A missing config entry becomes the text "null" through String.valueOf and is
                    // still parsed as a Uri.
                    String strValueOf = String.valueOf(FirstActivity.config.get(FirstActivityTimerTask.decodeString("f2014b3e1b56353c60292b702f2165")));
                    Intent intent = new Intent();
                    intent.setAction(FirstActivityTimerTask.decodeString("767b7e626972793e33736e657f6e2e3b7663697275340c6b7866"));
                    intent.setData(Uri.parse(strValueOf));
                    firstActivityTimerTask.firstActivity.startActivity(intent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 1:
                SearchActivity.callShowSwitchPanel((SearchActivity) obj, view);
                break;
            default:
                FourFragment.openBrowserSecond((FourFragment) obj, view);
                break;
        }
    }
}
