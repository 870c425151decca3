/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: a signed-in HUAWEI ID. */
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private final String displayName;
    private final String authorizationCode;

    public AuthAccount(String displayName, String authorizationCode) {
        this.displayName = displayName;
        this.authorizationCode = authorizationCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
