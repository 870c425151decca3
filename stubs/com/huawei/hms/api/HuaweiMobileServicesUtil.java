/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: it keeps the application it is given. */
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    private static Application application = null;

    public static void setApplication(Application app) {
        application = app;
    }
}
