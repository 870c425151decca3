/*
 * Checks what getRealNameInfo sends as RESP_REALNAME. It sends a real-named adult after login,
 * also when the players client fails with 7022, 7006 or 7002. It sends nothing before login, on
 * 7001, or on 7002 without a network.
 */
package cn.ss911.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.huawei.hms.jos.games.PlayersClient;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RealNameTest extends PlatTestCase {
    private static void assertRealNamedAdult() throws Exception {
        assertEquals(1, sent(CommonPlat.RESP_REALNAME).size());
        JSONObject info = new JSONObject(sent(CommonPlat.RESP_REALNAME).get(0));
        assertTrue(info.getBoolean("isRealName"));
        assertTrue(info.getBoolean("isAdult"));
    }

    @Test
    public void realNameInfoReachesTheGame() throws Exception {
        loggedIn();
        ShadowLog.clear();
        CommonPlat.getRealNameInfo();
        assertRealNamedAdult();
    }

    @Test
    public void failuresThatLetThePlayerInSendRealNamedAdult() throws Exception {
        loggedIn();
        // The log is cleared on each pass, so each status must bring its own single message.
        for (int status : new int[]{7022, 7006, 7002}) {
            ShadowLog.clear();
            PlayersClient.failure = status;
            CommonPlat.getRealNameInfo();
            assertRealNamedAdult();
        }
    }

    @Test
    public void otherFailuresOrNoLoginSendNothing() throws Exception {
        CommonPlat.getRealNameInfo();
        assertTrue(sent(CommonPlat.RESP_REALNAME).isEmpty());

        loggedIn();
        ShadowLog.clear();
        PlayersClient.failure = 7001;
        // 7001 sends nothing even though the network is still up.
        CommonPlat.getRealNameInfo();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network NetworkUtil reports none, and 7002 then sends nothing either.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PlayersClient.failure = 7002;
        CommonPlat.getRealNameInfo();
        assertTrue(sent(CommonPlat.RESP_REALNAME).isEmpty());
    }
}
