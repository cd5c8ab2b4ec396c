/*
 * The plugin's text views get a bold or regular font through this one call.
 */
package com.teldafen.mobile.heytap.api

import android.widget.TextView

/**
 * 字体设置，由加载插件的程序实现并通过 ApiBridge 提供
 */
interface YY2OPFontAction {
    fun setFont(view: TextView, isBold: Boolean)
}
