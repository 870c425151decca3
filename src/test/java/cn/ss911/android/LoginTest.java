/*
 * Checks login. Once inited, it sends the player's data to the game and allows paying, and a login
 * called before init runs when init ends. A signed-out user gets the sign-in page and is logged in
 * when that page returns RESULT_OK. A failed player fetch only removes the loading screen.
 */
package cn.ss911.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.service.AccountAuthService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LoginTest extends PlatTestCase {
    @Test
    public void loginSendsThePlayer() throws Exception {
        loggedIn();
        assertEquals(1, sent(CommonPlat.RESP_LOGIN).size());
        JSONObject player = new JSONObject(sent(CommonPlat.RESP_LOGIN).get(0));
        // getString throws if a key is missing, so an absent key fails the test just as an empty
        // value does.
        for (String key : new String[]{"ts", "playerId", "playerLevel", "playerSSign"}) {
            assertFalse(key, player.getString(key).isEmpty());
        }
        assertTrue(CommonPlat.canPay);
    }

    @Test
    public void loginBeforeInitGoesOnOnceInited() throws Exception {
        CommonPlat.login();
        assertTrue(sent(CommonPlat.RESP_LOGIN).isEmpty());

        CommonPlat.initAfterAgree(1);
        assertEquals(1, sent(CommonPlat.RESP_LOGIN).size());
    }

    @Test
    public void signedOutStartsTheSignInPage() throws Exception {
        AccountAuthService.signedOut = true;
        loggedIn();
        ShadowActivity.IntentForResult page = nextPage();
        assertEquals(CommonPlat.REQUEST_START_INTENT, page.requestCode);
        assertEquals(AccountAuthService.SIGN_IN_PAGE, page.intent.getAction());
        // Loading is removed before the page answers, while the login message waits for the page's
        // result.
        assertEquals(1, sent(CommonPlat.RESP_REMOVELOADING).size());
        assertTrue(sent(CommonPlat.RESP_LOGIN).isEmpty());

        pageResult(page, Activity.RESULT_OK);
        assertEquals(1, sent(CommonPlat.RESP_LOGIN).size());
    }

    @Test
    public void playerFetchFailureRemovesLoading() throws Exception {
        PlayersClient.failure = 7001;
        loggedIn();
        assertTrue(sent(CommonPlat.RESP_LOGIN).isEmpty());
        assertEquals(1, sent(CommonPlat.RESP_REMOVELOADING).size());
        // A failed fetch must not open a sign-in page either.
        assertNull(nextPage());
    }
}
