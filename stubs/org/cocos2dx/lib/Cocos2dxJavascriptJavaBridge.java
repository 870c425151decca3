/*
 * Stand-in for the Cocos2d-x engine's JS bridge (no registry here serves the engine):
 * there is no JS VM, so each script is logged under TAG, where the start and the tests read
 * what reached the game.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
