package com.elronor.wegoapp.event

/** WeChat sign-in answered: the authorisation code, or null when it was refused or cancelled. */
class WxAuthEvent(val code: String?)
