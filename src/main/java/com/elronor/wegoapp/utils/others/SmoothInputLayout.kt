package com.elronor.wegoapp.utils.others

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A LinearLayout holding an input field; it opens and closes the soft keyboard for that field and tells a
 * listener whenever the keyboard shows or hides.
 */
class SmoothInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnKeyboardChangeListener {
        fun onKeyboardChanged(isShow: Boolean)
    }

    private var onKeyboardChangeListener: OnKeyboardChangeListener? = null

    /** Whether the soft keyboard is showing, as last seen on a layout pass. */
    var isKeyBoardOpen: Boolean = false
        private set

    /** This layout has no pane besides the keyboard (such as an emoji pane), so none is ever open. */
    val isInputPaneOpen: Boolean
        get() = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboard() }

    fun setOnKeyboardChangeListener(listener: OnKeyboardChangeListener?) {
        onKeyboardChangeListener = listener
    }

    /** Focuses the input field (the focused one, else the first EditText inside) and opens the keyboard for it. */
    fun showKeyboard() {
        val edit = (findFocus() as? EditText) ?: findEditText(this) ?: return
        edit.requestFocus()
        inputMethodManager().showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the keyboard; with clearFocus the input field also gives up focus. */
    fun closeKeyboard(clearFocus: Boolean) {
        val focused = findFocus()
        inputMethodManager().hideSoftInputFromWindow((focused ?: this).windowToken, 0)
        if (clearFocus) {
            focused?.clearFocus()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    private fun checkKeyboard() {
        val open = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        if (open != isKeyBoardOpen) {
            isKeyBoardOpen = open
            onKeyboardChangeListener?.onKeyboardChanged(open)
        }
    }

    private fun findEditText(view: View): EditText? {
        if (view is EditText) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val found = findEditText(view.getChildAt(i))
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    private fun inputMethodManager(): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
