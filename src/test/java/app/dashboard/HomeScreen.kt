package app.dashboard

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helper: a home screen under Robolectric that binds widgets to receivers and reads what they draw. */
class HomeScreen {
    val context: Context = RuntimeEnvironment.getApplication()
    val manager: AppWidgetManager = AppWidgetManager.getInstance(context)

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
        )
    }

    fun store(snapshot: String?) {
        context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE).edit()
            .putString("kinn.widget.snapshot", snapshot).commit()
    }

    fun sample(): String =
        context.resources.openRawResource(dev.lantero.kinn.R.raw.sample_snapshot).bufferedReader().use { it.readText() }

    /** Binds a new widget of the given height (dp) to the receiver and sends it the update broadcast. */
    fun add(receiver: Class<out BroadcastReceiver>, id: Int, height: Int = 400): View {
        val provider = ComponentName(context, receiver)
        shadowOf(manager).addInstalledProvider(
            AppWidgetProviderInfo().apply {
                this.provider = provider
                minWidth = 300
                minHeight = height
                initialLayout = androidx.glance.appwidget.R.layout.glance_default_loading_layout
            },
        )
        manager.bindAppWidgetId(id, provider)
        // Robolectric hands a broadcast to every receiver whose filter matches, whatever its
        // component: deliver it to this receiver alone, as Android does.
        val instance = receiver.getDeclaredConstructor().newInstance()
        instance.setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0))
        instance.onReceive(
            context,
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
        )
        return awaitView(id) { true }
    }

    /** Waits until the widget's view satisfies the check; Glance renders on its own threads. */
    fun awaitView(id: Int, check: (View) -> Boolean): View {
        await { shadowOf(manager).getViewFor(id)?.let { texts(it).isNotEmpty() && check(it) } == true }
            ?: throw AssertionError("Widget $id drew ${shadowOf(manager).getViewFor(id)?.let(::texts)}")
        return shadowOf(manager).getViewFor(id)
    }

    /** Runs the main looper's clock on until the check holds; null if it never does. */
    fun await(check: () -> Boolean): Unit? {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return Unit
            Thread.sleep(50)
        }
        return null
    }

    companion object {
        fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        /** The clickable view that holds the given text. */
        fun clickableWith(root: View, text: String): View =
            views(root).filter { it.hasOnClickListeners() }.last { v -> texts(v).contains(text) }
    }
}
