/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: the game's init, a plain stand-in.
 * Init succeeds, unless a test's own call sets failNext: that status code is answered once.
 * It keeps the anti-addiction callback, through which a test plays HMS ending the game. */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class JosAppsClient {
    public static int failNext = 0;
    public static AntiAddictionCallback antiAddictionCallback = null;

    public Task<Void> init(AppParams params) {
        antiAddictionCallback = params.callback;
        int code = failNext;
        failNext = 0;
        if (code != 0) {
            return new Task<>(null, new ApiException(new Status(code, null)));
        }
        return new Task<>(null, null);
    }
}
