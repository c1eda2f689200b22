package com.elronor.wegoapp.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.mt.ihttp.base.ErrorMsg

open class BaseViewModel(context: Application) : AndroidViewModel(context) {
    /** A failed request: its code (see CacheAccountUtil.checkLoginIn) and message. */
    val onErr = SingleLiveEvent<ErrorMsg>()
}
