package com.elronor.wegoapp.event

/** WeChat Pay answered: 0 paid, -1 failed, -2 cancelled (BaseResp.errCode). */
class WxPayEvent(val payStatus: Int)
