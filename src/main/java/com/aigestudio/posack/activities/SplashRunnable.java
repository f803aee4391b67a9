package com.aigestudio.posack.activities;

class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The default account is created only on first launch. The launch is marked done only after
     * creation returns.
     */
    public void run() {
        if (activity.configManager.isFirstTimeLaunch()) {
            activity.repository.createDefaultAccount();
            activity.configManager.markFirstTimeLaunchDone();
        }

        // dataReady is set only after setup, so the animation listener never opens the main screen
        // before the default account exists.
        activity.dataReady = true;
        if (activity.animationDone) activity.launchMain();
    }
}
