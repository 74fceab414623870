package app.listeners;

import helper.BackgroundTask;

// Runs FourFragment's cache clearing on its own thread
public final class BackgroundTaskRunnable implements Runnable {
    public final Object target;

    public BackgroundTaskRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((BackgroundTask) target).run();
    }
}
