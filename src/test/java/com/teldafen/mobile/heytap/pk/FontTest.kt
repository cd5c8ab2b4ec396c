/*
 * Checks the font helper when no font action is registered. A null view is skipped without a log.
 * A real view gets exactly one error log under the helper's tag, and its typeface is left
 * unchanged.
 */
package com.teldafen.mobile.heytap.pk

import android.widget.TextView
import com.teldafen.mobile.heytap.pk.util.OPFontUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Runs in a JVM of its own (surefire's reuseForks=false), so no font action has been handed in. */
@RunWith(RobolectricTestRunner::class)
class FontTest {

    @Test
    fun withoutAFontActionTheErrorIsLoggedAndTheFontLeftAlone() {
        val text = TextView(RuntimeEnvironment.getApplication())
        val before = text.typeface
        OPFontUtil.setFont(null as TextView?, true)
        assertEquals(0, ShadowLog.getLogsForTag("OPFontUtil").size)
        OPFontUtil.setFont(text, true)
        // single() also fails if more than one message was logged.
        assertEquals("The interface YY2OPFontAction has not been implemented.", ShadowLog.getLogsForTag("OPFontUtil").single().msg)
        assertEquals(before, text.typeface)
    }
}
