package dev.lantero.kinn.widgets

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.action.ToggleableStateKey
import es.antonborri.home_widget.HomeWidgetBackgroundReceiver
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import app.dashboard.markDone
import app.dashboard.updateAllWidgets
import app.dashboard.widgetTypeFor
import java.util.UUID

/**
 * Tick/untick with optimistic feedback: queues the tick for the Dart side,
 * applies it to the cached widget snapshot, refreshes the widgets, then
 * wakes the home_widget background receiver.
 */
class TickAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // If any required parameter is missing, nothing is queued or repainted.
        val kind = parameters[kindKey] ?: return
        val id = parameters[idKey] ?: return
        // Toggleable checkboxes report the new state via ToggleableStateKey;
        // otherwise fall back to this action's doneKey param.
        val done = parameters[ToggleableStateKey] ?: parameters[doneKey] ?: return
        val day = parameters[dayKey] ?: return
        val prefs = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)
        val ticks =
            try {
                JSONArray(prefs.getString("kinn.widget.ticks", null) ?: "[]")
            } catch (_: Exception) {
                // A corrupt queue is replaced by an empty one, so ticks queued before it are lost.
                JSONArray()
            }
        val tick = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        ticks.put(
            JSONObject()
                .put("kind", kind)
                .put("id", id)
                .put("done", done)
                .put("day", day)
                .put("seq", "$now-$tick"),
        )
        // Optimistic: apply the tick to the snapshot the widgets render from.
        // On any parse or update failure the stored snapshot is kept unchanged.
        val snapshot =
            prefs.getString("kinn.widget.snapshot", null)?.let { original ->
                val (root, section) =
                    try {
                        val parsed = JSONObject(original)
                        parsed to (parsed.optJSONObject(if (kind == "todo") "todos" else "habits") ?: return@let original)
                    } catch (_: Exception) {
                        return@let original
                    }
                try {
                    markDone(id, done, section.optJSONArray("upcoming"))
                    // Counts change only when markDone returns true for items; ticking an upcoming
                    // entry never changes them.
                    if (markDone(id, done, section.optJSONArray("items"))) {
                        // Todos count what is still open, habits count what is done.
                        val countKey = if (kind == "todo") "open" else "done"
                        val delta = if ((kind == "todo") != done) 1 else -1
                        // A missing count reads as 0, and the result never drops below 0.
                        val count = (section.optInt(countKey) + delta).coerceAtLeast(0)
                        section.put(countKey, count)
                        section
                            .optJSONArray("summaries")
                            ?.optString(count)
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { section.put("summary", it) }
                    }
                    root.toString()
                } catch (_: Exception) {
                    original
                }
            }
        val edit =
            prefs
                .edit()
                .putString("kinn.widget.snapshot", snapshot)
                .putString("kinn.widget.ticks", ticks.toString())
        edit.commit() // sync: the widget updates below must see the new snapshot

        // Repaint the widget this tap came from, then the others.
        val tickedWidgetId = parameters[widgetKey]
        widgetTypeFor(tickedWidgetId)?.update(context, glanceId)
        updateAllWidgets(context, tickedWidgetId)

        delay(600)
        val intent = Intent(context, HomeWidgetBackgroundReceiver::class.java)
        intent.data = Uri.parse("kinn://tick")
        intent.action = "es.antonborri.home_widget.action.BACKGROUND"
        val callback =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        callback.send()
    }

    /** The form the compiled continuation re-enters. */
    suspend fun recordTick(context: Context?, glanceId: GlanceId?, parameters: ActionParameters?) =
        onAction(context!!, glanceId!!, parameters!!)

    companion object {
        val kindKey = ActionParameters.Key<String>("kinn.kind")
        val idKey = ActionParameters.Key<String>("kinn.id")
        val doneKey = ActionParameters.Key<Boolean>("kinn.done")
        val dayKey = ActionParameters.Key<String>("kinn.day")
        val widgetKey = ActionParameters.Key<String>("kinn.widget")
    }
}
