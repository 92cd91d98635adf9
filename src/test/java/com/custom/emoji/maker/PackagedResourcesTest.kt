/*
 * Checks under Robolectric that ids compiled into R resolve in the packaged resources: the app
 * name's id must equal one fixed value and load its text, and a style and an activity-library id
 * must map back to their entry names.
 */
package com.custom.emoji.maker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackagedResourcesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pinnedIdsOfRJavaResolveInThePackagedResources() {
        assertEquals(0x7f1300ed, R.string.app_name)
        assertEquals("Custom Emoji Maker", context.getString(R.string.app_name))
        assertEquals("Theme_CustomEmojiMaker", context.resources.getResourceEntryName(R.style.Theme_CustomEmojiMaker))
        assertEquals("report_drawn", context.resources.getResourceEntryName(androidx.activity.R.id.report_drawn))
    }
}
