/*
 * Stand-in for the Cocos2d-x engine's helper (no registry here serves the engine):
 * it keeps the engine's activity; with no GL thread, a GL task runs at once.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static Activity sActivity = null;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    /**
     * The task runs on the caller's thread before this returns, whereas the engine queues it for
     * its GL thread.
     */
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
