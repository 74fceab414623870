package androidx.activity;

import helper.BackgroundTask;

// Runs FourFragment's cache clearing on its own thread
public final class ufeb5ufeb1ufeedu639_2 implements Runnable {
    public final Object target;

    public ufeb5ufeb1ufeedu639_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((BackgroundTask) target).run();
    }
}
