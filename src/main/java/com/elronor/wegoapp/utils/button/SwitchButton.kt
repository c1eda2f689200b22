package com.elronor.wegoapp.utils.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch placed in layouts (activity_account); a tap toggles isChecked.
 */
class SwitchButton(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs)
