package com.elronor.wegoapp.wxapi

import com.elronor.wegoapp.event.WxAuthEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus

/**
 * WeChat opens this activity with its answer to a sign-in request. The answer is handed on as a
 * WxAuthEvent (the code only when WeChat granted the sign-in), and the activity closes at once.
 */
class WXEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            EventBus.getDefault().post(WxAuthEvent(if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else null))
        }
        finish()
    }
}
