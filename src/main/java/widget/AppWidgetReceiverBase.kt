package widget

import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** The base of every widget receiver: Glance's GlanceAppWidgetReceiver. */
typealias AppWidgetReceiverBase = GlanceAppWidgetReceiver
