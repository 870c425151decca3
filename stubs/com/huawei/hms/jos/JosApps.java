/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: hands out the init client. */
package com.huawei.hms.jos;

import android.app.Activity;

public class JosApps {
    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }
}
