/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: builds sign-in parameters. */
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    /**
     * Nothing changes here: the params stay as given, whereas the HMS helper adds the request for
     * an authorization code to the params it builds.
     */
    public AccountAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    public AccountAuthParams createParams() {
        return params;
    }
}
