/*
 * Bridges a Cocos2d-x game to HMS game services and in-app purchases, reporting results back
 * through sendToJs with a response code and a string payload. Start-up runs init, then
 * initAfterAgree, then initSdk. Sign-in runs showLoginPage, then onLogin, then login, chained
 * through the static flags isInited, isCalledLogin and isLogin, so the game may ask for login
 * before the SDK is ready. Payment runs pay, startPay, then payCallback, or obtainOwned for
 * undelivered orders. Each verified purchase goes to send, and the game later calls payConfirm to
 * consume it. Every result arrives asynchronously on Task listeners, and the shared static state
 * is read across those callbacks.
 */
package cn.ss911.android;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.common.Base64;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonPlat extends CommonPlatAbs {
    // 游戏使用的RSASSA私钥
    //不要放在客户端，不安全，应该由接入方后台提供
    private static String GAME_PRIVATE_KEY = "YOUR_GAME_PRIVATE_KEY";

    // 开发者应用ID
    private static String APP_ID = "YOUR_APP_ID";

    // 开发者应用的公钥（客户端RSASSA）
    private static String GAME_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCF2Q5HyVcjUBOf1XmybVvd9U1u4Vj7oZ6q46lKpEK/Nrv/EjW8ErLR7NUieyzeHtNWdoLXCE+nrcxEA1oKAVZzjbwhivK83BwreO9VPbhSzsuPRGAQpbhmZrx2XmgX/1R+v6AM2EVbA0wddgj9ZFvae7EsezXoe6+beKvLwPhHjwIDAQAB";

    // 商户支付ID
    private static String PAY_ID = "YOUR_PAY_ID";

    // 自己的应用的私钥（支付SDK）
    //不要放在客户端，不安全，应该由接入方后台提供
    private static String PAY_PRIVATE_KEY = "YOUR_PAY_PRIVATE_KEY";

    // 应用支付的RSASSA公钥
    private static String PAY_PUBLIC_KEY = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAwLtFVQnw/WdltRlzgIcZ6ZonW8jaxidB8GZAQMIeAij67smar09m8w+4Ft9CK8qvoYy8naMyIoPYQrDlMqnX+dJvXu9HWxutnzpn2pE0BqSdhXjXznAE048M7baFSUQhbRkti+aDtWKaeeyfk1JGtaq+3VHIz/PRpAg3VKOOtp/bYjqiMwczWngz+VWKn3kMNQAIO7LGmJ834yS9UhTcW2Qiep5wfUQoyuy7jWAE4BL/HW4OvTnlWbwSscwFT+w6Ee0otzJNjIAT6KsUG89LJrUQaqUty7mI2dJp1ltPfverl29F9Uceohpb0p5g0mfxewGCrQoU1Q2jGM7pfvyDqEugTQcMLQmlCOkGye36RLSBignI4X9CgVCYtHqJxel03z/Ekq1Fh+tm+IhVA2m9uhWMrLwad3RannbecZswZlIfh3N04ScHLmrdsaXhmuUQvGwJTlcmjbYafHji/PNmnmftO3ZfgfatKAIekZahHLPZdyq8tk7hhSiTZjRw+oPTAgMBAAE=";

    /**
     * Passed to startActivityForResult for the full sign-in page; Android returns it with the
     * result so the host activity can tell this flow apart from the purchase ones.
     */
    static final int REQUEST_START_INTENT = 3000;//请求登录返回码
    /**
     * Used by startPay once a purchase intent's payment data has passed signature verification and
     * the payment page is launched.
     */
    static final int REQUEST_BUY_INTENT = 7777;//请求购买返回码
    /**
     * Used when creating the purchase intent fails with 60050 or 60055 and the status carries a
     * resolution to launch.
     */
    static final int REQUEST_BUY_AAGAIN_INTENT = 8888;//请求购买返回码
    /**
     * Used by isCanPay when the environment check fails with 60050 and a resolution is available.
     */
    static final int REQUEST_BUY_GET_GOODS_INTENT = 6666;//请求购买返回码


    private static int LUA_HANDLER = 0;

    /**
     * Set by login() only while not yet signed in; initSdk's success listener and onLogin read it
     * to resume the pending login once the SDK or sign-in becomes ready. It is never cleared in
     * this code.
     */
    private static boolean isCalledLogin = false;//是否调用过登录状态

    /**
     * Filled by getRealNameInfo from the player's extra info, or forced to true on some failure
     * codes, then reported via sendRealNameInfo.
     */
    private static boolean isRealName = false;//是否实名认证
    private static boolean isAdult = false;//是否成年
    /**
     * Set only in onLogin and never reset here; login() and getRealNameInfo both branch on it.
     */
    public static Boolean isLogin = false;//库的登录状态
    /**
     * Becomes true only in initSdk's success listener; until then login() records the request but
     * does not open the sign-in page.
     */
    public static Boolean isInited = false;//库的初始化状态
    /**
     * Only isCanPay sets it, and only to true; while false, pay() returns without doing anything.
     */
    public static Boolean canPay = false;//是否可以支付

    /**
     * Set only by init; submitExtendData returns early while it is null, and the IAP calls in
     * startPay, payCallback and obtainOwned build their client from it.
     */
    public static Activity activityContent = null;

    /**
     * Holds the last request built by pay() so reStartPay can resubmit the same order after a
     * resolution flow.
     */
    public static PurchaseIntentWithPriceReq req = null;//需要求支付重入使用

    public static AuthHuaweiId currentAuthHuaweiId = null;

    //启动的时候调用自动初始化
    public static void init(Activity activity, Intent intent) {
        // Only stores the activity; SDK setup waits for initAfterAgree.
        activityContent = activity;
    }

    public static void initAfterAgree(int isAgree) {

        Log.d("HUAWEI", "初始化 initAfterAgree");

        // Any value other than 1 skips SDK setup entirely, so isInited stays false and later login
        // requests stay pending.
        if (isAgree == 1) {
            //标记隐私协议状态
            HuaweiMobileServicesUtil.setApplication(KillerApplication.ctx);

            // Uses the current Cocos2d-x activity, not the one stored by init.
            initSdk(Cocos2dxHelper.getActivity());
        }
    }

    public static void initSdk(final Activity activity) {

        Log.d("HUAWEI", "初始化 initSdk");

        ResourceLoaderUtil.setmContext(activity);

        JosAppsClient josAppsClient = JosApps.getJosAppsClient(activity);
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        // The anti-addiction exit callback routes into loginOut, the same path as an explicit
        // logout.
        Task<Void> initTask = josAppsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                // Anti-addiction exits the game.
                loginOut();
            }
        }));

        initTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                Log.d("HUAWEI", "初始化成功 | init success");

                // Must be set before the pending-login check below, because showLoginPage's chain
                // ends in login(), which relies on initialisation having finished.
                isInited = true;

                //显示浮标
                Games.getBuoyClient(activity).showFloatWindow();

                // Resumes a login the game asked for before initialisation completed; without it
                // that request would be lost.
                if (isCalledLogin) {
                    showLoginPage();
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("HUAWEI", "初始化失败");
                if (e instanceof ApiException) {
                    int status = ((ApiException) e).getStatusCode();
                    // 7401 is treated like an anti-addiction exit and ends the game through
                    // loginOut.
                    if (status == 7401) {
                        loginOut();
                    }
                    // On this code initSdk is simply called again with the same activity,
                    // attaching a fresh pair of listeners to the new task.
                    if (status == 907135003) {
                        //请检查初始化方法是否传入AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME参数
                        initSdk(activity);
                    }
                }

            }
        });

    }

    //显示登录页
    public static void showLoginPage() {

        Log.d("HUAWEI", "showLoginPage");
        //调用华为的登录
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tries silent sign-in first so a returning player sees no UI; only its failure
                // listener opens the interactive page.
                Task<AuthAccount> authAccountTask = AccountAuthManager.getService(Cocos2dxHelper.getActivity(), getHuaweiIdParams()).silentSignIn();
                authAccountTask.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
                    @Override
                    public void onSuccess(AuthAccount authAccount) {
                        // 登录成功 | Login success
                        // 获取授权Code | Obtain the authorization code.
                        authAccount.getAuthorizationCode();
                        Log.i("HUAWEI", "Authentication succeeded.");
                        Log.i("HUAWEI", "display:" + authAccount.getDisplayName());

                        // Silent success goes straight to onLogin; an interactive sign-in is
                        // completed outside this class.
                        onLogin();
                    }
                });
                authAccountTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            // 静默登录失败，发起华为帐号登录 | silent signIn failed, start sign-in page
                            Log.i("HUAWEI", "signIn failed:" + ((ApiException) e).getStatusCode());
                            Log.i("HUAWEI", "start getSignInIntent");
                            // A fresh service is built with the same params so the interactive
                            // page requests the authorization code too.
                            Intent intent = AccountAuthManager.getService(Cocos2dxHelper.getActivity(), getHuaweiIdParams()).getSignInIntent();
                            Cocos2dxHelper.getActivity().startActivityForResult(intent, REQUEST_START_INTENT);
                            // Tells the game to drop its loading state while the sign-in page is
                            // shown.
                            sendToJs(RESP_REMOVELOADING, "");
                        }
                    }
                });
            }
        });

    }

    //登录后调用
    public static void onLogin() {
        // Must be set before login() below, which takes the signed-in branch only when this flag
        // is true.
        isLogin = true;
        // Starts the payment environment check; canPay is updated asynchronously, so a pay()
        // issued right after login may still be rejected.
        isCanPay(KillerActivity.mSelf);

        getRealNameInfo();
        // Continues a login that the game requested earlier; now that isLogin is true, login()
        // fetches the player instead of reopening sign-in.
        if (isCalledLogin) {
            login();
        }
    }

    public static void getRealNameInfo() {
        Log.d("HUAWEI", "getRealNameInfo");

        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls made before sign-in do nothing, so no real-name result is sent until after
                // onLogin.
                if (isLogin) {
                    PlayersClient client = Games.getPlayersClient(Cocos2dxHelper.getActivity());
                    Task<PlayerExtraInfo> task = client.getPlayerExtraInfo(null);
                    task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
                        @Override
                        public void onSuccess(PlayerExtraInfo extraInfo) {
                            // A null result is only logged and leaves the previous isRealName and
                            // isAdult values untouched.
                            if (extraInfo != null) {
                                Log.d("ss911", "IsRealName: " + extraInfo.getIsRealName() + ", IsAdult: " + extraInfo.getIsAdult() + ", PlayerId: " + extraInfo.getOpenId() + ", PlayerDuration: " + extraInfo.getPlayerDuration());
                                isRealName = extraInfo.getIsRealName();
                                isAdult = extraInfo.getIsAdult();

                                sendRealNameInfo();
                            } else {
                                Log.e("ss911", "Player extra info is empty.");
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (e instanceof ApiException) {
                                int status = ((ApiException) e).getStatusCode();
                                if (status == 7022) { //The player is an adult or has not been authenticated by real name
                                    Log.w("ss911", "The player is an adult or has not been authenticated by real name");
                                    // Both flags are forced true so the player is treated as
                                    // verified and adult.
                                    isRealName = true;
                                    isAdult = true;
                                    sendRealNameInfo();
                                }
                                // Because && binds tighter than ||, this reads as (7002 with a
                                // network available) or 7006; for example, 7002 with no network
                                // sends nothing.
                                if (status == 7002 && NetworkUtil.isNetworkAvailable(Cocos2dxHelper.getActivity()) || status == 7006) { //Network anomalies
                                    Log.w("ss911", "Allow the player to enter the game without checking the remaining time");
                                    isRealName = true;
                                    isAdult = true;
                                    sendRealNameInfo();
                                }
                            }
                        }
                    });
                }
            }
        });

    }


    /**
     * Serialises the current flags, e.g. {"isRealName":true,"isAdult":false}, and sends them under
     * RESP_REALNAME; JSON errors are only printed.
     */
    private static void sendRealNameInfo() {
        try {
            JSONObject object = new JSONObject();
            object.put("isRealName", isRealName);
            object.put("isAdult", isAdult);

            sendToJs(RESP_REALNAME, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //是否能支付
    public static void isCanPay(final Activity activity) {
        //isEnvReady接口调用成功表示当前设备支持支付服务
        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        // Success alone marks the device as able to pay; the result object itself is not
        // inspected.
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                canPay = true;
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException iapApiException = (IapApiException) e;
                            Status status = iapApiException.getStatus();
                            //当前用户未登录华为帐号 60050
                            if (status.getStatusCode() == 60050) {
                                // Only 60050 with an attached resolution launches UI; every other
                                // failure leaves canPay false, so pay() keeps refusing.
                                if (status.hasResolution()) {
                                    try {
                                        status.startResolutionForResult(activity, REQUEST_BUY_GET_GOODS_INTENT);
                                    } catch (IntentSender.SendIntentException exp) {
                                    }
                                }
                            } else {
                                status.getStatusCode();
                            }
                        }
                    }
                });
    }

    /**
     * Builds new params on every call from the game default plus an authorization-code request;
     * both the silent and the interactive sign-in use it.
     */
    public static AccountAuthParams getHuaweiIdParams() {
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setAuthorizationCode().createParams();
    }

    //调用登录
    public static void login() {
        Log.d("HUAWEI", "login 1");
        // Runs before the signed-in check and does nothing when not signed in, because
        // getRealNameInfo tests isLogin itself.
        getRealNameInfo();
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLogin) {
                    // Checks first for consumable purchases that were paid but not yet consumed,
                    // so they are redelivered on every login.
                    obtainOwned();//查看是否有订单未完成

                    Log.i("HUAWEI", "sign in success.");

                    PlayersClient client = Games.getPlayersClient(Cocos2dxHelper.getActivity());
                    Task<Player> task = client.getCurrentPlayer();
                    task.addOnSuccessListener(new OnSuccessListener<Player>() {
                        @Override
                        public void onSuccess(Player player) {
                            try {
                                Log.i("TAG", "getPlayerInfo Success, player info: " + player.toString());
                                JSONObject object = new JSONObject();
                                // The sign timestamp, player ID, level (as a string) and player
                                // sign are forwarded under RESP_LOGIN for the game to use.
                                object.put("ts", player.getSignTs());
                                object.put("playerId", player.getPlayerId());
                                object.put("playerLevel", "" + player.getLevel());
                                object.put("playerSSign", player.getPlayerSign());

                                sendToJs(RESP_LOGIN, object.toString());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (e instanceof ApiException) {
                                Log.e("TAG", "getPlayerInfo failed, status: " + ((ApiException) e).getStatusCode());
                            }
                            // On failure no RESP_LOGIN is sent; the game only receives
                            // RESP_REMOVELOADING.
                            sendToJs(RESP_REMOVELOADING, "");
                        }
                    });
                } else {
                    // Records the request so onLogin, or initSdk's success listener, can call
                    // login() again later.
                    isCalledLogin = true;
                    if (isInited) {
                        // When not yet initialised nothing else happens here; initSdk's success
                        // listener opens the page once isInited becomes true.
                        showLoginPage();
                    } else {
                        Log.d("HUAWEI", "login 2 not init");
                    }

                }
            }
        });

    }

    //提交角色信息
    public static void submitExtendData(String data) {
        if (CommonPlat.activityContent == null) return;
        try {
            // zoneId and roleName are required; a missing one throws JSONException, which is
            // caught below, and nothing is saved. roleLevel and sociaty are optional.
            JSONObject object = new JSONObject(data);

            PlayersClient client = Games.getPlayersClient(CommonPlat.activityContent);
            AppPlayerInfo appPlayerInfo = new AppPlayerInfo();
            appPlayerInfo.area = object.getString("zoneId");
            appPlayerInfo.role = object.getString("roleName");
            if (object.has("roleLevel")) {
                appPlayerInfo.rank = object.getString("roleLevel");
            }
            if (object.has("sociaty")) {
                appPlayerInfo.sociaty = object.getString("sociaty");
            }

            Task<Void> task = client.savePlayerInfo(appPlayerInfo);
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.i("TAG", "savePlayerInfo Success, player info");
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof ApiException) {
                        String rtnCode = "rtnCode:" + ((ApiException) e).getStatusCode();
                        Log.i("TAG", "savePlayerInfo Failure, rtnCode: " + rtnCode);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //注销
    public static void loginOut() {
        // Delegates to exsitGame in CommonPlatAbs; the posted runnable is empty.
        exsitGame();
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    //支付
    public static void pay(String data) {
        try {
            // Returns silently until isCanPay has succeeded, so the game gets no callback for a
            // rejected pay.
            if (!canPay) {
                Log.i("TAG", "DONT Pay!");
                return;
            }

            JSONObject object = new JSONObject(data);

            final String price = object.getString("price");
            final String productName = object.getString("productName");
            final String requestId = object.getString("orderId");
            final String productId = object.getString("productId");
            // The value is discarded, but getString throws when "gold" is missing, so a request
            // without it is aborted by the catch below.
            object.getString("gold");

            // A supplied hwKey replaces the verification key for all later checks, including
            // startPay, payCallback and obtainOwned.
            if (object.has("hwKey")) {
                String hwKey = object.getString("hwKey");
                if (hwKey != null) {
                    PAY_PUBLIC_KEY = hwKey;
                }
            }
            Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This local req shadows the static field; it is copied into CommonPlat.req
                    // before submission.
                    PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
                    req.setCurrency("CNY");
                    req.setDeveloperPayload(productName);
                    req.setPriceType(0);//0：消耗型商品 1：非消耗型商品 2：订阅型商品
                    req.setSdkChannel("1");
                    req.setProductName(productName);
                    // Appends the decimals as text, so price must be a whole number of yuan; for
                    // example "6" becomes "6.00".
                    req.setAmount(price + ".00");//最多两位小数 单位：元
                    req.setProductId(productId);
                    req.setServiceCatalog("X6");
                    req.setCountry("CN");
                    // This second call replaces the payload set from productName, so the orderId
                    // is what is carried; send later reads it back as "gold".
                    req.setDeveloperPayload(requestId);
                    CommonPlat.req = req;
                    startPay(req);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重新开始支付
    public static void reStartPay() {
        // Does nothing when pay() has never built a request.
        if (req != null) {
            startPay(req);
        }

    }


    private static void startPay(PurchaseIntentWithPriceReq req) {
        Log.i("TAG", "Pay init!");
        // Requires activityContent to have been set by init.
        Task<PurchaseIntentResult> task = Iap.getIapClient(activityContent).createPurchaseIntentWithPrice(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // 获取支付信息成功，从回调信息中获取支付数据，拉起华为HMS支付页面
                String paymentData = result.getPaymentData();
                String paymentSignature = result.getPaymentSignature();
                Log.i("TAG", "Pay init 1");
                // 使用RSASSA公钥对返回信息进行验证。
                if (doCheck(paymentData, paymentSignature, PAY_PUBLIC_KEY)) {
                    Log.i("TAG", "Pay init 3");
                    Status status = result.getStatus();
                    if (status.hasResolution()) {
                        try {
                            status.startResolutionForResult(activityContent, REQUEST_BUY_INTENT);
                        } catch (IntentSender.SendIntentException exp) {
                        }
                    }
                }
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException iapException = (IapApiException) e;
                            int returnCode = iapException.getStatusCode();
                            // 60050 and 60055 launch their resolution under
                            // REQUEST_BUY_AAGAIN_INTENT, 60051 is ignored, and any other code is
                            // only logged.
                            switch (returnCode) {
                                case 60050:
                                case 60055: {
                                    Status status = iapException.getStatus();
                                    if (status.hasResolution()) {
                                        try {
                                            // 请求用户登录HMS Core
                                            status.startResolutionForResult(activityContent, REQUEST_BUY_AAGAIN_INTENT);
                                        } catch (IntentSender.SendIntentException exp) {
                                        }
                                    }
                                    break;
                                }
                                case 60051: {
                                    break;
                                }
                                default: {
                                    Log.e("pay", "支付失败123 ： " + returnCode);
                                }


                            }
                        }
                    }
                });
    }

    //支付返回结果
    public static void payCallback(Intent data) {
        // Returns before parsing when the activity result has no intent data.
        if (data == null) {
            Log.e("onActivityResult", "data is null");
            return;
        }
        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activityContent).parsePurchaseResultInfoFromIntent(data);

        // -1 and 60051 query owned purchases so any paid but undelivered order is redelivered,
        // while 0 is a fresh success. Every other code is dropped without notifying the game.
        switch (purchaseResultInfo.getReturnCode()) {
            case -1: {
                obtainOwned();
                break;
            }
            case 60051: {
                obtainOwned();
                break;
            }
            case 0: {
                String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                Log.e("pay", "pay is SUCCESS");
                // 使用RSASSA公钥对返回信息进行验证。
                if (doCheck(inAppPurchaseData, inAppPurchaseDataSignature, PAY_PUBLIC_KEY)) {
                    send(inAppPurchaseData, inAppPurchaseDataSignature, false);
                }
            }
        }

    }

    /**
     * Forwards one purchase to the game; obtain is false for a payment just completed and true for
     * one found again by obtainOwned.
     */
    public static void send(String inAppPurchaseData, String inAppPurchaseDataSignature, boolean obtain) {

        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);// inAppPurchaseData为支付成功后返回的购买信息
            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
            // Only purchaseState 0 is forwarded; any other state, or a JSON parse error caught
            // below, sends nothing.
            if (purchaseState == 0) { // 成功
                JSONObject object = new JSONObject();

                JSONObject dataObject = new JSONObject(inAppPurchaseData);

                object.put("orderId", dataObject.getString("orderId"));
                object.put("price", dataObject.getString("price"));
                // developerPayload holds the orderId set in pay(), so "gold" here carries that
                // order ID, not an amount.
                object.put("gold", dataObject.getString("developerPayload"));

                object.put("obtain", obtain ? "true" : "false");

                // The raw purchase data and its signature are passed through unchanged so the game
                // can return "data" to payConfirm.
                object.put("data", inAppPurchaseData);
                object.put("Sign", inAppPurchaseDataSignature);

                sendToJs(RESP_PAY_SUS, object.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects JSON whose "data" field is the purchase data string produced by send; consuming it
     * removes the item from the owned list, otherwise obtainOwned keeps returning it.
     */
    public static void payConfirm(String data) {
        try {
            Log.i("TAG", "payConfirm");
            JSONObject object = new JSONObject(data);
            final String inAppPurchaseData = object.getString("data");


            Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String purchaseToken = "";
                    try {
                        // A parse failure is swallowed, and a consume request is still sent with
                        // whatever token was set.
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);// inAppPurchaseData为支付成功后返回的购买信息
                        purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
                    } catch (JSONException ignored) {

                    }
                    ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
                    consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
                    Log.i("TAG", "payConfirm Success");

                    // Builds its client from the Cocos2d-x activity rather than activityContent;
                    // the outcome is only logged and is not reported to the game.
                    Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(Cocos2dxHelper.getActivity()).consumeOwnedPurchase(consumeOwnedPurchaseReq);
                    task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                        @Override
                        public void onSuccess(ConsumeOwnedPurchaseResult result) {
                            // 消耗成功
                            Log.i("TAG", "payConfirm Success 2");
                        }
                    })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    if (e instanceof IapApiException) {
                                        IapApiException iapException = (IapApiException) e;
                                        iapException.getStatus();
                                        iapException.getStatusCode();
                                    }
                                }
                            });
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists owned consumables (priceType 0), i.e. purchases paid but not yet consumed; it is
     * called on login and after payCallback codes -1 and 60051.
     */
    public static void obtainOwned() {
        try {
            Log.i("TAG", "obtainOwned");
            OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
            ownedPurchasesReq.setPriceType(0);//0：消耗型商品 1：非消耗型商品 2：订阅型商品

            Task<OwnedPurchasesResult> task = Iap.getIapClient(activityContent).obtainOwnedPurchases(ownedPurchasesReq);
            task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
                @Override
                public void onSuccess(OwnedPurchasesResult result) {
                    Log.i("TAG", "obtainOwned Success");
                    // 获取用户的商品持有信息成功。对已经购买成功但未消耗的商品进行发货处理。
                    if (result != null && result.getInAppPurchaseDataList() != null) {
                        // Data and signature lists are read by the same index, so entry i of one
                        // is expected to pair with entry i of the other.
                        for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                            String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                            String inAppSignature = result.getInAppSignature().get(i);
                            // 使用RSASSA公钥对返回信息进行验证。
                            if (doCheck(inAppPurchaseData, inAppSignature, PAY_PUBLIC_KEY)) {
                                Log.i("TAG", "obtainOwned Success 2");
                                // Each verified entry is resent with obtain true; the same order
                                // can reach the game more than once until payConfirm consumes it.
                                send(inAppPurchaseData, inAppSignature, true);
                            }
                        }
                    }
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (e instanceof IapApiException) {
                                IapApiException iapApiException = (IapApiException) e;
                                iapApiException.getStatus();
                                iapApiException.getStatusCode();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // RSASSA验签
    public static boolean doCheck(String content, String sign, String publicKey) {
        // A null signature or key yields false without any crypto work; a null content is not
        // checked and fails at getBytes.
        if (sign == null) {
            return false;
        }
        if (publicKey == null) {
            return false;
        }

        Log.i("TAG", "Pay init 2");
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decode(publicKey);
            // The key must be an X.509 SubjectPublicKeyInfo encoding, which is what
            // X509EncodedKeySpec parses.
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(pubKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign));
        } catch (RuntimeException se) {
            throw se;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
