/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: the floating buoy; there is no window to show it in, so it is only marked shown. */
package com.huawei.hms.jos.games;

public class BuoyClient {
    public static boolean shown = false;

    public void showFloatWindow() {
        shown = true;
    }
}
