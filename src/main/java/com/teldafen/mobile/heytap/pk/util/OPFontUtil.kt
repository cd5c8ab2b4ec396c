/*
 * Applies fonts to text widgets by handing each call to a YY2OPFontAction implementation fetched
 * from ApiBridge. All four overloads follow the same path: they ignore null views, forward the
 * view and bold flag when an implementation exists, and log an error otherwise.
 */
package com.teldafen.mobile.heytap.pk.util

import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.teldafen.mobile.heytap.api.YY2OPFontAction
import com.yy.mobile.replugin.ApiBridge
import com.yy.mobile.util.log.MLog

/**
 * 字体设置，交由 YY2OPFontAction 实现
 */
object OPFontUtil {
    private const val TAG = "OPFontUtil"

    /**
     * Looked up once, on first access, and then cached; a null result is cached too, so later
     * calls keep logging instead of retrying the lookup.
     */
    private val action: YY2OPFontAction? by lazy {
        ApiBridge.getApi(YY2OPFontAction::class.java) as YY2OPFontAction?
    }

    fun setFont(textView: TextView?, isBold: Boolean = false) {
        if (textView == null) return

        // The elvis branch runs only when no implementation was found, because a present action
        // returns Unit rather than null.
        action?.setFont(textView, isBold) ?: MLog.error(TAG, "The interface YY2OPFontAction has not been implemented.")
    }

    fun setFont(radioButton: RadioButton?, isBold: Boolean = false) {
        if (radioButton == null) return

        action?.setFont(radioButton, isBold) ?: MLog.error(TAG, "The interface YY2OPFontAction has not been implemented.")
    }

    fun setFont(button: Button?, isBold: Boolean = false) {
        if (button == null) return

        action?.setFont(button, isBold) ?: MLog.error(TAG, "The interface YY2OPFontAction has not been implemented.")
    }

    fun setFont(editText: EditText?, isBold: Boolean = false) {
        if (editText == null) return

        action?.setFont(editText, isBold) ?: MLog.error(TAG, "The interface YY2OPFontAction has not been implemented.")
    }
}
