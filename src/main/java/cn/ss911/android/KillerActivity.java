/*
 * The Cocos2d-x activity that starts the platform layer and routes page results back into it.
 * onCreate keeps itself in mSelf and hands the launch intent to CommonPlat.init; onActivityResult
 * sends each request code to the matching CommonPlat step.
 */
package cn.ss911.android;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class KillerActivity extends Cocos2dxActivity {
    public static KillerActivity mSelf = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelf = this;
        CommonPlat.init(this, getIntent());
    }

    //把CommonPlat拉起的页面结果交还给它
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CommonPlat.REQUEST_BUY_INTENT) {
            CommonPlat.payCallback(data);
        } else if (requestCode == CommonPlat.REQUEST_BUY_AAGAIN_INTENT) {
            CommonPlat.reStartPay();
        } else if (requestCode == CommonPlat.REQUEST_START_INTENT && resultCode == RESULT_OK) {
            CommonPlat.onLogin();
        } else if (requestCode == CommonPlat.REQUEST_BUY_GET_GOODS_INTENT && resultCode == RESULT_OK) {
            CommonPlat.isCanPay(this);
        }
    }
}
