/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: in-app purchases, a billing service,
 * so it answers unpaid: nothing is signed and the purchase page's result is cancelled. Only a test's
 * own call changes that: payKeys makes purchases paid, signed SHA256withRSA with that key pair, and
 * owned until consumed; failNext is answered once by the next call. */
package com.huawei.hms.iap;

import android.content.Intent;
import android.util.Base64;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    public static final String PURCHASE_PAGE = "com.huawei.hms.iap.PURCHASE";
    private static final int ORDER_STATE_CANCEL = 60000;
    private static final int ORDER_PRODUCT_NOT_OWNED = 60052;

    public static KeyPair payKeys = null;
    public static int failNext = 0;

    private static PurchaseIntentWithPriceReq onPage = null;
    private static final Map<String, String[]> owned = new LinkedHashMap<>();

    /**
     * Ready unless failNext is set, whereas HMS's answer depends on the signed-in account.
     */
    public Task<IsEnvReadyResult> isEnvReady() {
        return answer(takeFailure(), new IsEnvReadyResult());
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        int code = takeFailure();
        if (code == 0) {
            onPage = req;
        }
        Map<String, Object> payment = new HashMap<>();
        payment.put("productId", req.getProductId());
        payment.put("amount", req.getAmount());
        payment.put("currency", req.getCurrency());
        payment.put("developerPayload", req.getDeveloperPayload());
        String data = new JSONObject(payment).toString();
        return answer(code, new PurchaseIntentResult(data, sign(data), new Status(0, new Intent(PURCHASE_PAGE))));
    }

    /**
     * Ignores its intent, which HMS parses; here the purchase is built from the last successful
     * purchase-intent request instead.
     */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        int code = takeFailure();
        if (code != 0 || payKeys == null || onPage == null) {
            return new PurchaseResultInfo(code != 0 ? code : ORDER_STATE_CANCEL, null, null);
        }
        String token = UUID.randomUUID().toString();
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("orderId", UUID.randomUUID().toString());
        purchase.put("productId", onPage.getProductId());
        purchase.put("price", onPage.getAmount());
        purchase.put("developerPayload", onPage.getDeveloperPayload());
        purchase.put("purchaseToken", token);
        purchase.put("purchaseState", 0);
        onPage = null;
        String json = new JSONObject(purchase).toString();
        String signature = sign(json);
        owned.put(token, new String[]{json, signature});
        return new PurchaseResultInfo(0, json, signature);
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        int code = takeFailure();
        if (code == 0 && owned.remove(req.getPurchaseToken()) == null) {
            code = ORDER_PRODUCT_NOT_OWNED;
        }
        return answer(code, new ConsumeOwnedPurchaseResult());
    }

    /**
     * Ignores the request's price type and returns every unconsumed purchase at once, whereas HMS
     * filters by price type and can page with a continuation token.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> data = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (String[] purchase : owned.values()) {
            data.add(purchase[0]);
            signatures.add(purchase[1]);
        }
        return answer(takeFailure(), new OwnedPurchasesResult(data, signatures));
    }

    private static int takeFailure() {
        int code = failNext;
        failNext = 0;
        return code;
    }

    // 60050 and 60055 ask the user to sign in to HMS first
    private static <T> Task<T> answer(int code, T result) {
        if (code == 0) {
            return new Task<>(result, null);
        }
        Intent signIn = code == 60050 || code == 60055 ? new Intent(AccountAuthService.SIGN_IN_PAGE) : null;
        return new Task<>(null, new IapApiException(new Status(code, signIn)));
    }

    private static String sign(String data) {
        if (payKeys == null) {
            return null;
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(payKeys.getPrivate());
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
