/*
 * Runs the launch path once with Robolectric's log printed to standard output, so the script calls
 * made on start can be read; it asserts nothing.
 */
package cn.ss911.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app with Robolectric as the Android host: `mvn -q test -Dtest=Start`.
 * The host launches KillerActivity; then the game script's first calls are made.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(KillerActivity.class).setup();
        CommonPlat.initAfterAgree(1);
        CommonPlat.login();
    }
}
