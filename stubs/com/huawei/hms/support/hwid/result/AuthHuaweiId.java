/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: a signed-in HUAWEI ID (only the type is used). */
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
}
