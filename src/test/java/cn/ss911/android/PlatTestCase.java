/*
 * Base class for the platform tests. Each test starts from reset statics and a KillerActivity
 * built through its full lifecycle. The helpers log in, read back what reached the game's script
 * from the Cocos2d-x bridge's log, and hand the results of started pages back to the activity.
 */
package cn.ss911.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.service.AccountAuthService;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Launches the app as Android does, after putting back the static state that Robolectric keeps between tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatTestCase {
    protected KillerActivity activity;

    @Before
    public void launch() throws Exception {
        CommonPlat.isLogin = false;
        CommonPlat.isInited = false;
        CommonPlat.canPay = false;
        CommonPlat.req = null;
        // Private fields are reached by reflection; clearing IapClient's owned purchases keeps one
        // test's purchases from being restored in the next.
        field(CommonPlat.class, "isCalledLogin").set(null, false);
        AccountAuthService.signedOut = false;
        JosAppsClient.failNext = 0;
        PlayersClient.failure = 0;
        PlayersClient.savedPlayerInfo = null;
        BuoyClient.shown = false;
        IapClient.payKeys = null;
        IapClient.failNext = 0;
        field(IapClient.class, "onPage").set(null, null);
        ((Map<?, ?>) field(IapClient.class, "owned").get(null)).clear();
        // Built last, since setup() runs onCreate, which hands this activity to CommonPlat.init.
        activity = Robolectric.buildActivity(KillerActivity.class).setup().get();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    protected static void loggedIn() {
        CommonPlat.initAfterAgree(1);
        CommonPlat.login();
    }

    /** The data of each message of this type that reached the game. */
    protected static List<String> sent(int type) throws JSONException {
        // The comma after the type keeps type 1 from also matching messages of type 10.
        String call = "window.onPlatResp(" + type + ", ";
        List<String> data = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            if (item.msg.startsWith(call)) {
                // Cutting the prefix and the closing parenthesis leaves the quoted JSON string.
                // Parsed as the only item of an array, it comes back as the unescaped data.
                data.add(new JSONArray("[" + item.msg.substring(call.length(), item.msg.length() - 1) + "]").getString(0));
            }
        }
        return data;
    }

    protected ShadowActivity.IntentForResult nextPage() {
        // Takes the oldest page started for a result off Robolectric's list; null means none is
        // left.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The page hands its result back to the activity that started it. */
    protected void pageResult(ShadowActivity.IntentForResult page, int resultCode) {
        // Robolectric finds the request code the page was started with from its intent, then calls
        // onActivityResult with that code and an empty data intent.
        shadowOf(activity).receiveResult(page.intent, resultCode, new Intent());
    }
}
