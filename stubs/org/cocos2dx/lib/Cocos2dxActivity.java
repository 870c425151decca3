/*
 * Stand-in for the Cocos2d-x engine's activity base (no registry here serves the engine):
 * like the engine's, its onCreate registers the activity with Cocos2dxHelper. No GL view.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }
}
