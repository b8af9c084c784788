/*
 * Receives WeChat's callbacks: onCreate and onNewIntent both pass the incoming intent to the
 * shared MyApplication.wxApi, which calls onReq or onResp on this activity. Only SendAuth
 * responses become a WechatLoginEvent on the default EventBus, carrying whether the error code is
 * OK and the returned auth code. Requests and responses of any kind then finish the activity.
 */
package com.raltavio.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltavio.client.common.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import unnamed.WechatLoginEvent;

/**
 * The screen WeChat hands its replies to. A login reply goes to LoginActivity as a
 * WechatLoginEvent; every reply closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent when the existing instance is
        // reused.
        setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WechatLoginEvent(resp.errCode == BaseResp.ErrCode.ERR_OK, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
