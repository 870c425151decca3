/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: it hands on to Android's Base64. */
package com.huawei.hms.support.log.common;

public class Base64 {
    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
