/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: HMS calls onExit when anti-addiction ends the game. */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
