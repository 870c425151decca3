/*
 * Checks both ways the game ends: loginOut, and the anti-addiction exit callback after an agreed
 * init. Each must finish the activity and kill the process, which Robolectric's ShadowProcess
 * records instead of doing.
 */
package cn.ss911.android;

import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.huawei.hms.jos.JosAppsClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class ExitTest extends PlatTestCase {
    @Test
    public void loginOutEndsTheGame() {
        CommonPlat.loginOut();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void antiAddictionExitEndsTheGame() {
        CommonPlat.initAfterAgree(1);
        JosAppsClient.antiAddictionCallback.onExit();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
