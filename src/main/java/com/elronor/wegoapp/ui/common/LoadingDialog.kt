/*
 * A loading indicator built on a platform Dialog, with a transparent, undimmed background and a
 * text label. The setters return the dialog so they can be chained before showLodaingDialog. Every
 * setter and the show and dismiss methods first check that the owner activity is not finishing or
 * destroyed. Because those checks dereference ownerActivity with !!, it must be set before any of
 * them is called.
 */
package com.elronor.wegoapp.ui.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.elronor.wegoapp.R

class LoadingDialog(context: Context) : Dialog(context) {
    var tvLoadingInfo: TextView? = null
    init {
        Dialog(context)
        setContentView(R.layout.dialog_loading_layout)
        // A transparent window background leaves only the layout's own content visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvLoadingInfo = findViewById<View>(R.id.tvLoadingInfo) as TextView?
        window!!.setDimAmount(0f)
        // With outside touches and the back press both disabled, the dialog has to be closed from
        // code.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun setLoadingInfo(loadingInfo:String): LoadingDialog {
        if (context!=null&&!ownerActivity!!.isFinishing&&!ownerActivity!!.isDestroyed){
            tvLoadingInfo!!.text = loadingInfo
        }
        return this
    }

    fun setLoadingInfoTextColor(color:Int): LoadingDialog {
        if (context!=null&&!ownerActivity!!.isFinishing&&!ownerActivity!!.isDestroyed){
            // color is a resource id, not an ARGB value; it is resolved through the context's
            // resources.
            tvLoadingInfo!!.setTextColor(context.resources.getColor(color))
        }
        return this
    }

    fun showLodaingDialog(){
        // The isShowing check turns a repeated call into a no-op instead of showing the dialog
        // again.
        if (context!=null&&!ownerActivity!!.isFinishing&&!ownerActivity!!.isDestroyed&&!isShowing){
                show()
        }
    }

    fun dismissLodaingDialog(){
        // The isShowing check makes dismissing an already hidden dialog do nothing.
        if (context!=null&&!ownerActivity!!.isFinishing&&!ownerActivity!!.isDestroyed&&isShowing){
            dismiss()
        }
    }

}
