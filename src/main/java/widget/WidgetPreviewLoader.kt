/*
 * Copies the full slots of a project IntHashSet of categories into an androidx MutableIntSet and
 * hands it, with the receiver class, to GlanceAppWidgetManager.setWidgetPreviews.
 */
package widget

import android.content.Context
import androidx.collection.MutableIntSet
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import collection.IntHashSet
import collection.readControl
import kotlin.reflect.KClass

/** Saves generated widget previews through Glance's GlanceAppWidgetManager. */
class WidgetPreviewLoader(private val context: Context) {
    /** Returns Glance's result: 0 on success. */
    @Suppress("UNCHECKED_CAST")
    suspend fun setWidgetPreviews(receiver: KClass<*>, categories: IntHashSet): Int {
        val set = MutableIntSet()
        for (index in 0 until categories.capacity) {
            // Control bytes below 128 mark full slots; empty 128 and deleted 254 are skipped.
            if (readControl(categories.metadata, index) < 128L) set.add(categories.elements[index])
        }
        return GlanceAppWidgetManager(context)
            .setWidgetPreviews(receiver as KClass<out GlanceAppWidgetReceiver>, set)
    }
}
