package app.dashboard

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.lantero.kinn.widgets.TodosWidgetReceiver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun todos() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val context: Context = RuntimeEnvironment.getApplication()
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(context, androidx.work.Configuration.Builder().setExecutor(androidx.work.testing.SynchronousExecutor()).build())
        val json = context.resources.openRawResource(dev.lantero.kinn.R.raw.sample_snapshot).bufferedReader().readText()
        context.getSharedPreferences("HomeWidgetPreferences", 0).edit().putString("kinn.widget.snapshot", json).commit()
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, TodosWidgetReceiver::class.java)
        val info = AppWidgetProviderInfo().apply {
            this.provider = provider
            minWidth = 250; minHeight = 400
            initialLayout = androidx.glance.appwidget.R.layout.glance_default_loading_layout
        }
        shadowOf(manager).addInstalledProvider(info)
        manager.bindAppWidgetId(7, provider)
        val r = TodosWidgetReceiver()
        r.setPendingResult(android.content.BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0))
        r.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        repeat(50) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            val v = shadowOf(manager).getViewFor(7)
            val texts = texts(v)
            if (texts.any { it.contains("open") }) { println("DRAWN: $texts"); return }
        }
        error("not drawn: " + texts(shadowOf(manager).getViewFor(7)))
    }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
