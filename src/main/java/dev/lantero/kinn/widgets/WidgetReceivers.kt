/*
 * Binds each Android widget receiver to a dashboard widget: the kind passed to DashboardReceiver
 * picks the widget through WidgetKind, and preparePreview loads the packaged sample snapshot.
 */
package dev.lantero.kinn.widgets

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.dashboard.DashboardWidget
import app.dashboard.WidgetKind
import app.homewidget.preview.PreviewProvider
import dev.lantero.kinn.R

/** The receiver Android calls for one widget kind; its previews draw the packaged sample snapshot. */
abstract class DashboardReceiver(kind: Int) : GlanceAppWidgetReceiver(), PreviewProvider {
    override val glanceAppWidget: DashboardWidget = WidgetKind(kind)

    override fun preparePreview(context: Context) {
        // The text goes into a static shared by all kinds, so it stays in place for every later
        // preview until reassigned.
        DashboardWidget.previewSnapshot =
            context.resources.openRawResource(R.raw.sample_snapshot).bufferedReader().use { it.readText() }
    }
}

class GoalsWidgetReceiver : DashboardReceiver(0)

class HabitsWidgetReceiver : DashboardReceiver(1)

class InsightsWidgetReceiver : DashboardReceiver(2)

class TodayWidgetReceiver : DashboardReceiver(3)

class TodosWidgetReceiver : DashboardReceiver(4)
