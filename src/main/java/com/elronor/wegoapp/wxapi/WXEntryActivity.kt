package com.elronor.wegoapp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elronor.wegoapp.event.WxAuthEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat opens this activity with its answer to a sign-in request. The answer is handed on as a
 * WxAuthEvent (the code only when WeChat granted the sign-in), and the activity closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        // handleIntent refuses intents that are not WeChat's; then there is nothing to hand on.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            EventBus.getDefault().post(WxAuthEvent(if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else null))
        }
        finish()
    }
}
