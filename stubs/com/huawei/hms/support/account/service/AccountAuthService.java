/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: the sign-in service, a plain
 * stand-in: a HUAWEI ID is signed in, unless a test's own call sets signedOut. */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

import java.util.UUID;

public class AccountAuthService {
    public static final String SIGN_IN_PAGE = "com.huawei.hms.account.SIGN_IN";
    private static final int SIGN_IN_REQUIRED = 2001;

    public static boolean signedOut = false;

    public Task<AuthAccount> silentSignIn() {
        if (signedOut) {
            return new Task<>(null, new ApiException(new Status(SIGN_IN_REQUIRED, null)));
        }
        // The authorization code is a random UUID, not one issued by HUAWEI's account server as in
        // HMS.
        return new Task<>(new AuthAccount("HUAWEI ID", UUID.randomUUID().toString()), null);
    }

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_PAGE);
    }
}
