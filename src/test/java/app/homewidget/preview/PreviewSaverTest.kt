/*
 * Tests that PreviewSaver.generatePreview saves a sample preview and tracks its id in the
 * "HomeWidgetPreviews" preferences, plus the IntHashSet helpers. install only registers a 300 by
 * 300 provider with the AppWidgetManager shadow and binds no widget id.
 */
package app.homewidget.preview

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.os.Process
import android.widget.FrameLayout
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.dashboard.HomeScreen
import app.dashboard.TodosWidget
import collection.IntHashSet
import collection.findEmptySlot
import collection.prepareForRehash
import dev.lantero.kinn.widgets.TodosWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A widget receiver without previews of its own. */
class PlainReceiver : GlanceAppWidgetReceiver() {
    /**
     * Unlike DashboardReceiver, it implements no PreviewProvider.
     */
    override val glanceAppWidget = TodosWidget()
}

@RunWith(RobolectricTestRunner::class)
class PreviewSaverTest {
    private val home = HomeScreen()
    private val previews = home.context.getSharedPreferences("HomeWidgetPreviews", Context.MODE_PRIVATE)

    private fun install(receiver: Class<*>): ComponentName {
        val provider = ComponentName(home.context, receiver)
        shadowOf(home.manager).addInstalledProvider(
            AppWidgetProviderInfo().apply {
                this.provider = provider
                minWidth = 300
                minHeight = 300
                initialLayout = androidx.glance.appwidget.R.layout.glance_default_loading_layout
            },
        )
        return provider
    }

    @Test
    fun savesTheSamplePreviewAndRecordsItsId() {
        val provider = install(TodosWidgetReceiver::class.java)
        assertTrue(runBlocking { PreviewSaver.generatePreview(home.context, TodosWidgetReceiver::class.java) })
        val preview = home.manager.getWidgetPreview(provider, Process.myUserHandle(), 7)!!
        assertEquals(
            listOf("Todos", "2 open", "Call the plumber", "Water the plants", "Pay rent", "Book a dentist"),
            HomeScreen.texts(preview.apply(home.context, FrameLayout(home.context))),
        )
        assertEquals(mapOf(TodosWidgetReceiver::class.java.name to "sample-1"), previews.all)
    }

    @Test
    fun aReceiverWithoutPreviewsLosesItsStaleIdAndOtherClassesAreRefused() {
        install(PlainReceiver::class.java)
        previews.edit().putString(PlainReceiver::class.java.name, "sample-1").commit()
        // A stale id is seeded first; generation still returns true but drops the entry, while a
        // class that is not a receiver gets false.
        assertTrue(runBlocking { PreviewSaver.generatePreview(home.context, PlainReceiver::class.java) })
        assertFalse(previews.contains(PlainReceiver::class.java.name))
        assertFalse(runBlocking { PreviewSaver.generatePreview(home.context, String::class.java) })
    }

    @Test
    fun theSetFindsFreeSlotsAndRehashPreparationFreesDeletedOnes() {
        val set = IntHashSet(1)
        // With IntHashSet(1), numberOfLeadingZeros(1) is 31 and -1 ushr 31 is 1, raised to the
        // minimum 7; growthLimitFor(7) is 6, less size 0.
        assertEquals(7, set.capacity)
        assertEquals(6, set.growthLimit)
        // Probing from 5 & 7 = 5 reads bytes 5 to 7 of word 0: empty, empty and sentinel. The mask
        // keeps bytes whose high bit is set and bit 0 is clear, so slot 5 comes first.
        val slot = set.findFirstAvailableSlot(5)
        assertEquals(5, slot)
        // Claim the slot with tag 3, as PreviewSaver does, and mark slot 6 deleted.
        set.metadata[0] = (set.metadata[0] and (0xFFL shl 40).inv()) or (3L shl 40)
        set.metadata[0] = (set.metadata[0] and (0xFFL shl 48).inv()) or (254L shl 48)
        // A deleted slot may be claimed again, but it is not empty.
        assertEquals(6, set.findFirstAvailableSlot(5))
        // findEmptySlot accepts 128 only, so slots 5 and 6, holding 3 and 254, leave -1.
        assertEquals(-1, findEmptySlot(set.metadata, 5, 7))

        prepareForRehash(set.metadata, set.capacity)
        // The full slot is now deleted (placed again by the rehash), the deleted one empty.
        assertEquals(254L, (set.metadata[0] ushr 40) and 0xFF)
        assertEquals(128L, (set.metadata[0] ushr 48) and 0xFF)
        assertEquals(255L, (set.metadata[0] ushr 56) and 0xFF)
        assertEquals(6, findEmptySlot(set.metadata, 5, 7))
    }
}
