/*
 * Checks initAfterAgree. An argument of 0 does nothing, and 1 inits HMS and shows the buoy. After
 * an init failure with status 907135003 the init runs again and succeeds, while status 7401 ends
 * the game.
 */
package cn.ss911.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class InitTest extends PlatTestCase {
    @Test
    public void agreeingInitsHmsAndShowsTheBuoy() {
        CommonPlat.initAfterAgree(0);
        assertFalse(CommonPlat.isInited);
        assertFalse(BuoyClient.shown);

        CommonPlat.initAfterAgree(1);
        assertTrue(CommonPlat.isInited);
        assertTrue(BuoyClient.shown);
    }

    @Test
    public void initFailure907135003InitsAgain() {
        // Only one failing answer is set, so isInited ending true means a second init was made and
        // passed.
        JosAppsClient.failNext = 907135003;
        CommonPlat.initAfterAgree(1);
        assertTrue(CommonPlat.isInited);
    }

    @Test
    public void initFailure7401EndsTheGame() {
        JosAppsClient.failNext = 7401;
        CommonPlat.initAfterAgree(1);
        assertFalse(CommonPlat.isInited);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
