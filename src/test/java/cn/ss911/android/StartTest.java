/*
 * Checks that launching wires up the static handles. The Robolectric application is a
 * KillerApplication and is kept in ctx, and the one activity is kept in mSelf, in CommonPlat and
 * by Cocos2dxHelper.
 */
package cn.ss911.android;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends PlatTestCase {
    @Test
    public void launchSetsUpTheApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KillerApplication);
        assertSame(RuntimeEnvironment.getApplication(), KillerApplication.ctx);
        assertSame(activity, KillerActivity.mSelf);
        assertSame(activity, CommonPlat.activityContent);
        assertSame(activity, Cocos2dxHelper.getActivity());
    }
}
