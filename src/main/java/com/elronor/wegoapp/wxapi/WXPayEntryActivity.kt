package com.elronor.wegoapp.wxapi

import com.elronor.wegoapp.event.WxPayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

/**
 * WeChat Pay opens this activity with the outcome of a payment. It is handed on as a WxPayEvent
 * (payStatus = WeChat's errCode: 0 paid, -1 failed, -2 cancelled), and the activity closes at once.
 * The screens still ask the server whether the order is paid.
 */
class WXPayEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxPayEvent(resp.errCode))
        }
        finish()
    }
}
