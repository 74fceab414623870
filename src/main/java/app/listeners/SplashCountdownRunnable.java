package app.listeners;

import android.content.Intent;

import com.app.details.FirstActivity;
import com.app.details.MainActivity;

// The splash countdown, run on the UI thread every second: at zero it opens MainActivity
public final class SplashCountdownRunnable implements Runnable {
    public final Object target;

    public SplashCountdownRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        FirstActivity activity = (FirstActivity) target;
        activity.duration--;
        activity.binding.materialbutton1.setText(String.valueOf(activity.duration));
        if (activity.duration <= 0) {
            activity.timer.cancel();
            activity.startActivity(new Intent(activity.context, MainActivity.class));
        }
    }
}
