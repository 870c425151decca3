/*
 * Drives payment through IapClient with real RSA signatures. A game order opens the purchase page
 * only when the purchase intent verifies under the order's hwKey. A paid result that verifies
 * reaches the game as RESP_PAY_SUS, and purchases not yet confirmed are restored later with obtain
 * "true". HMS_KEYS signs what IapClient answers, and orders naming OTHER_KEYS must fail every
 * check.
 */
package cn.ss911.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.support.account.service.AccountAuthService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

public class PaymentTest extends PlatTestCase {
    private static final KeyPair HMS_KEYS = newKeys();
    private static final KeyPair OTHER_KEYS = newKeys();

    private static KeyPair newKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String publicKey(KeyPair keys) {
        // An X.509-encoded public key in Base64 without line breaks, which is the form both the
        // order's hwKey and doCheck's key take.
        return Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    /** The game's order; hwKey is the public key that the game hands in for HMS's signatures. */
    private static String order(KeyPair hwKey) {
        // The game's orderId G1001 never comes back: the delivered orderId is the one IapClient
        // puts in the signed data, and price "6" returns as "6.00".
        return "{\"price\":\"6\",\"productName\":\"60 gold\",\"orderId\":\"G1001\",\"productId\":\"gold60\",\"gold\":\"60\","
                + "\"hwKey\":\"" + publicKey(hwKey) + "\"}";
    }

    /**
     * payKeys must be set before any purchase so that IapClient answers paid and signed.
     */
    private static void paidAndLoggedIn() {
        IapClient.payKeys = HMS_KEYS;
        loggedIn();
    }

    private JSONObject payAndDeliver() throws Exception {
        CommonPlat.pay(order(HMS_KEYS));
        pageResult(nextPage(), Activity.RESULT_OK);
        return new JSONObject(sent(CommonPlat.RESP_PAY_SUS).get(sent(CommonPlat.RESP_PAY_SUS).size() - 1));
    }

    /**
     * Exactly one message must arrive, so callers clear the log of the first delivery before
     * asking. obtain "true" marks a restore, while a fresh payment carries "false".
     */
    private static void assertRestored(String orderId) throws Exception {
        assertEquals(1, sent(CommonPlat.RESP_PAY_SUS).size());
        JSONObject restored = new JSONObject(sent(CommonPlat.RESP_PAY_SUS).get(0));
        assertEquals(orderId, restored.getString("orderId"));
        assertEquals("true", restored.getString("obtain"));
    }

    @Test
    public void paidPurchaseReachesTheGame() throws Exception {
        paidAndLoggedIn();
        CommonPlat.pay(order(HMS_KEYS));
        ShadowActivity.IntentForResult page = nextPage();
        assertEquals(CommonPlat.REQUEST_BUY_INTENT, page.requestCode);
        assertEquals(IapClient.PURCHASE_PAGE, page.intent.getAction());

        pageResult(page, Activity.RESULT_OK);
        assertEquals(1, sent(CommonPlat.RESP_PAY_SUS).size());
        JSONObject paid = new JSONObject(sent(CommonPlat.RESP_PAY_SUS).get(0));
        assertEquals("6.00", paid.getString("price"));
        assertEquals("false", paid.getString("obtain"));
        // The orderId must be the one inside the signed data, and Sign must verify that data under
        // HMS_KEYS.
        assertEquals(new JSONObject(paid.getString("data")).getString("orderId"), paid.getString("orderId"));
        assertTrue(paid.has("gold"));
        assertTrue(CommonPlat.doCheck(paid.getString("data"), paid.getString("Sign"), publicKey(HMS_KEYS)));
    }

    @Test
    public void unpaidOrUnverifiedPurchasesReachNothing() throws Exception {
        loggedIn();
        CommonPlat.pay(order(HMS_KEYS));
        // Without payKeys the purchase intent comes back unsigned, and later an order naming
        // OTHER_KEYS fails its signature; neither opens a page.
        assertNull(nextPage());
        activity.onActivityResult(CommonPlat.REQUEST_BUY_INTENT, Activity.RESULT_CANCELED, new Intent());

        IapClient.payKeys = HMS_KEYS;
        CommonPlat.pay(order(OTHER_KEYS));
        assertNull(nextPage());
        CommonPlat.pay(order(HMS_KEYS));
        ShadowActivity.IntentForResult page = nextPage();
        // A wrong-key order made while a valid page is open must keep that page's result from
        // reaching the game.
        CommonPlat.pay(order(OTHER_KEYS));
        pageResult(page, Activity.RESULT_OK);
        assertTrue(sent(CommonPlat.RESP_PAY_SUS).isEmpty());
    }

    @Test
    public void nothingStartsWithoutCanPayOrOrderId() {
        // The first IapClient call made by login fails with 60050, so paying stays off and a
        // sign-in page opens under REQUEST_BUY_GET_GOODS_INTENT.
        IapClient.failNext = 60050;
        paidAndLoggedIn();
        ShadowActivity.IntentForResult hmsLogin = nextPage();
        assertEquals(CommonPlat.REQUEST_BUY_GET_GOODS_INTENT, hmsLogin.requestCode);
        CommonPlat.pay(order(HMS_KEYS));
        assertNull(nextPage());

        // Its RESULT_OK reruns isCanPay, which now succeeds, but an order without orderId still
        // opens nothing.
        pageResult(hmsLogin, Activity.RESULT_OK);
        assertTrue(CommonPlat.canPay);
        CommonPlat.pay("{\"price\":\"6\",\"productName\":\"60 gold\",\"productId\":\"gold60\",\"gold\":\"60\"}");
        assertNull(nextPage());
    }

    @Test
    public void purchaseIntentFailureRetriesAfterHmsLogin() {
        paidAndLoggedIn();
        // Set after login so that only the purchase intent fails. The sign-in page its status
        // carries returns under REQUEST_BUY_AAGAIN_INTENT and reruns the purchase.
        IapClient.failNext = 60050;
        CommonPlat.pay(order(HMS_KEYS));
        ShadowActivity.IntentForResult hmsLogin = nextPage();
        assertEquals(CommonPlat.REQUEST_BUY_AAGAIN_INTENT, hmsLogin.requestCode);
        assertEquals(AccountAuthService.SIGN_IN_PAGE, hmsLogin.intent.getAction());

        pageResult(hmsLogin, Activity.RESULT_OK);
        ShadowActivity.IntentForResult page = nextPage();
        assertEquals(CommonPlat.REQUEST_BUY_INTENT, page.requestCode);
        assertEquals(IapClient.PURCHASE_PAGE, page.intent.getAction());
    }

    @Test
    public void confirmedPurchaseIsNoLongerOwned() throws Exception {
        paidAndLoggedIn();
        // The delivered data, wrapped as {"data": ...}, makes payConfirm consume that purchase, so
        // it is no longer owned.
        CommonPlat.payConfirm(new JSONObject().put("data", payAndDeliver().getString("data")).toString());
        // Clearing the log drops the first delivery, so only what obtainOwned sends is counted.
        ShadowLog.clear();
        CommonPlat.obtainOwned();
        assertTrue(sent(CommonPlat.RESP_PAY_SUS).isEmpty());
    }

    @Test
    public void ownedPurchaseIsRestored() throws Exception {
        paidAndLoggedIn();
        String orderId = payAndDeliver().getString("orderId");
        ShadowLog.clear();
        CommonPlat.obtainOwned();
        assertRestored(orderId);
    }

    @Test
    public void payResult60051Restores() throws Exception {
        paidAndLoggedIn();
        String orderId = payAndDeliver().getString("orderId");
        CommonPlat.pay(order(HMS_KEYS));
        ShadowActivity.IntentForResult page = nextPage();
        ShadowLog.clear();
        // The purchase page answers 60051, and the earlier owned purchase is restored instead of a
        // new one being delivered.
        IapClient.failNext = 60051;
        pageResult(page, Activity.RESULT_OK);
        assertRestored(orderId);
    }

    @Test
    public void forgedOwnedPurchaseIsNotRestored() throws Exception {
        paidAndLoggedIn();
        payAndDeliver();
        // After an order naming OTHER_KEYS, owned purchases are checked against that key, so the
        // genuinely signed one is held back.
        CommonPlat.pay(order(OTHER_KEYS));
        ShadowLog.clear();
        CommonPlat.obtainOwned();
        assertTrue(sent(CommonPlat.RESP_PAY_SUS).isEmpty());
    }

    @Test
    public void doCheckIsTrueOnlyForAValidSignatureByThatKey() throws Exception {
        String content = "{\"orderId\":\"1\"}";
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(HMS_KEYS.getPrivate());
        signer.update(content.getBytes(StandardCharsets.UTF_8));
        String sign = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(CommonPlat.doCheck(content, sign, publicKey(HMS_KEYS)));
        // An added space, another key, a null sign or a null key must each give false rather than
        // throw.
        assertFalse(CommonPlat.doCheck(content + " ", sign, publicKey(HMS_KEYS)));
        assertFalse(CommonPlat.doCheck(content, sign, publicKey(OTHER_KEYS)));
        assertFalse(CommonPlat.doCheck(content, null, publicKey(HMS_KEYS)));
        assertFalse(CommonPlat.doCheck(content, sign, null));
    }
}
