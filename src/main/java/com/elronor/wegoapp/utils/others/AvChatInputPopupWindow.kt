/*
 * Presents a full-width popup with a text field and a send button, and hands the trimmed text to
 * an AvChatInputOnClickListener. The constructor configures the window and init wires the views.
 * show opens the popup and, 225 ms later, raises the keyboard and sets firstShowInput. After that,
 * the keyboard hiding, a tap on the top area or a send all end in hidePopupWindow, which closes
 * the keyboard and dismisses. dismiss and hidePopupWindow call each other, and the isShowing check
 * ends the loop.
 */
package com.elronor.wegoapp.utils.others

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.blankj.utilcode.util.ToastUtils
import com.elronor.wegoapp.R

/**
 * 声网、直播公共的弹出输入框
 *
 */
class AvChatInputPopupWindow(context: Context?, listener: AvChatInputOnClickListener?) :
    PopupWindow(context!!), View.OnClickListener {
    private var view: View
    private var mSmoothInputLayout: SmoothInputLayout? = null
    private var danmu_flag = false
    private var context: Context? = null
    private var mInputEdit: EditText? = null
    private var mSendBtn: TextView? = null
    private var mSendMsgLayout: View? = null
    private var mTopView: View? = null
    private var avChatInputOnClickListener: AvChatInputOnClickListener? = null
    /**
     * Stays false until the delayed keyboard opening in show, so keyboard-hidden events while the
     * popup appears do not close it; hidePopupWindow resets it.
     */
    private var firstShowInput = false

    /**
     * 消息发送回调
     */
    interface AvChatInputOnClickListener {
        /**
         * 发送消息
         */
        fun sendMsg(inputStr: String) {}
    }

    /**
     * The context is force-unwrapped in the superclass call, so a null context throws. A null
     * listener is stored, but it throws once a message is sent.
     */
    init {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_room_input_avchat, null)
        setContentView(view)
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        isFocusable = true
        val dw = ColorDrawable(0x00000000)
        setBackgroundDrawable(dw)
        animationStyle = R.style.FlowerAnimBottom
        avChatInputOnClickListener = listener
        this.context = context
        init()
    }

    private fun init() {
        mSmoothInputLayout = view.findViewById(R.id.smooth_input_layout)
        // Closes the popup when the keyboard hides, but only after show has set firstShowInput and
        // only when SmoothInputLayout's input pane is not open.
        mSmoothInputLayout?.setOnKeyboardChangeListener { isShow ->
            if (firstShowInput && !isShow) {
                if (mSmoothInputLayout?.isInputPaneOpen != true) {
                    hidePopupWindow()
                }
            }
        }
        mTopView = view.findViewById(R.id.live_conversation_top)
        mTopView?.setOnClickListener(this)
        mSendBtn = view.findViewById(R.id.live_conversation_send_btn)
        mSendBtn?.setOnClickListener(this)
        mSendMsgLayout = view.findViewById(R.id.live_conversation_send_layout)
        mInputEdit = view.findViewById(R.id.live_conversation_send_input)
        mInputEdit?.setOnClickListener(this)
        mInputEdit?.addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence? = null
            private var selectionStart = 0
            private var selectionEnd = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s
            }

            // Refreshes the send button, then enforces an 80-character limit. It deletes the
            // selection, or the one character before a collapsed cursor, resets the text and moves
            // the cursor to the end. Because setText fires this watcher again, pasting 83
            // characters at the end trims one per pass until 80 remain. With the cursor at
            // position 0, nothing is deleted.
            override fun afterTextChanged(s: Editable) {
                selectionStart = mInputEdit?.selectionStart ?: 0
                selectionEnd = mInputEdit?.selectionEnd ?: 0
                checkSendButtonEnable(mInputEdit!!)
                if (temp.toString().length > 80) {
                    while (selectionStart > 0) {
                        s.delete(selectionStart - 1, selectionEnd)
                        mInputEdit?.setText(s)
                        mInputEdit?.setSelection(s.length)
                        return
                    }
                }
            }
        })
        // A null event is left unhandled. Enter is consumed on both key-down and key-up but sends
        // only on key-up, so one press sends once.
        mInputEdit?.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (null == event) {
                return@OnEditorActionListener false
            }
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    sendKeyBordMsg()
                }
                return@OnEditorActionListener true
            }
            false
        })
    }

    /**
     * The button is enabled only when the text is non-empty after StringUtil.removeBlanks and the
     * field has focus.
     */
    private fun checkSendButtonEnable(mInputEdit: EditText) {
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(mInputEdit.text.toString()))
            && mInputEdit.hasFocus()
        ) {
            mSendBtn!!.setBackgroundResource(R.drawable.shape_agora_video_send_msg_bg)
            mSendBtn!!.isClickable = true
        } else {
            mSendBtn!!.setBackgroundResource(R.drawable.shape_live_chart_send_nos_bg)
            mSendBtn!!.isClickable = false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.live_conversation_top -> {
                dismiss()
            }
            R.id.live_conversation_send_input -> {
                mSmoothInputLayout!!.showKeyboard()
            }
            R.id.live_conversation_send_btn -> {
                sendKeyBordMsg()
            }
        }
    }

    val isKeyBoardOpen: Boolean
        get() = mSmoothInputLayout!!.isKeyBoardOpen

    /**
     * 显示输入框
     *
     * @param name 名字
     */
    fun show(parent: View?, gravity: Int, x: Int, y: Int, name: String?) {
        showAtLocation(parent, gravity, x, y)
        view.postDelayed({
            firstShowInput = true
            mSmoothInputLayout!!.showKeyboard()
        }, 225)
    }

    /**
     * Routing every dismissal, including taps on the top area, through hidePopupWindow also closes
     * the keyboard. By then isShowing is false, so hidePopupWindow does not call dismiss again.
     */
    override fun dismiss() {
        super.dismiss()
        hidePopupWindow()
    }

    /**
     * Trims both ends with two indices, treating any char whose code is at most that of a space,
     * such as tabs and newlines, as blank. For "  hi ", i stops at 2, then j steps from 4 to 3,
     * giving "hi". For all-blank or empty text, endIndex stays -1 and startIndex stays 0, so the
     * result is empty.
     */
    private fun sendKeyBordMsg() {
        val s = mInputEdit!!.text.toString()
        var startIndex = 0 //头部空格结束索引
        var endIndex = -1 //尾部空格开始索引
        var isAppear = false // 是否出现非空格
        var i = 0
        var j = s.length - 1
        while (i <= j) {
            val start = if (!isAppear) i else j // 判断首尾是否是空格
            val isStartBlank = s[start].code <= ' '.code
            if (!isAppear) {
                // 没有出现非空格
                if (!isStartBlank) {
                    // 首尾为不为出现的非空格
                    isAppear = true //出现了非空格.函数继续
                    startIndex = i
                } else {
                    // 头部连续空格,继续向后遍历(不越过尾部索引的情况下)
                    i++
                }
            } else {
                // 出现非空格
                if (!isStartBlank) {
                    // 尾部已经不是连续的空格
                    endIndex = j
                    break
                } else {
                    // 尾部仍然可能有空格,向前遍历(不越过头部索引的情况下)
                    j--
                }
            }
        }
        val sendMsg = s.subSequence(startIndex, endIndex + 1).toString()
        sendMsg(sendMsg)
    }

    /**
     * 发送消息
     */
    private fun sendMsg(msg: String) {
        // Empty text shows a toast and leaves the popup and the field unchanged.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort("消息内容不能为空")
            return
        }
        if (danmu_flag) {
            avChatInputOnClickListener!!.sendMsg(msg)
        } else {
            avChatInputOnClickListener!!.sendMsg(msg)
        }
        // Clearing the text before hiding fires the text watcher again, which turns the send
        // button off for the next show.
        clearInputText()
        hidePopupWindow()
    }

    private fun hidePopupWindow() {
        // Reset first, so a keyboard-hidden callback that follows closeKeyboard does not call back
        // into this method.
        firstShowInput = false
        mSmoothInputLayout!!.closeKeyboard(true)
        if (isShowing) {
            dismiss()
        }
    }

    fun clearInputText() {
        mInputEdit!!.setText("")
    }

}
