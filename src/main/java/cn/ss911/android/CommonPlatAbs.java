/*
 * Holds the codes of the messages sent to the game's script and two helpers. One queues
 * window.onPlatResp(type, data) to run on the GL thread; the other finishes the activity and kills
 * the process.
 */
package cn.ss911.android;

import android.os.Process;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public abstract class CommonPlatAbs {
    // 发给游戏JS的消息类型
    public static final int RESP_LOGIN = 1;//登录成功
    public static final int RESP_REALNAME = 2;//实名信息
    public static final int RESP_PAY_SUS = 3;//支付成功
    public static final int RESP_REMOVELOADING = 4;//移除加载

    //在GL线程上回调游戏JS
    public static void sendToJs(int type, String data) {
        // Quoting turns the data into one escaped JS string literal, so quotes inside it cannot
        // break the script.
        final String script = "window.onPlatResp(" + type + ", " + JSONObject.quote(data) + ")";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    //退出游戏
    public static void exsitGame() {
        Cocos2dxHelper.getActivity().finish();
        Process.killProcess(Process.myPid());
    }
}
