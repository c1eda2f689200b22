/*
 * Opens a platform Dialog with the shared base dialog style for subclasses to build on.
 */
package com.elronor.wegoapp.ui.dialog.base

import android.app.Dialog
import android.content.Context

import com.elronor.wegoapp.R

open class BaseDialog(private val context0: Context) : Dialog(context0, R.style.sdkr_BaseDialogStyle) {

}
