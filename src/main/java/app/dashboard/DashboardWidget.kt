/*
 * Draws home-screen widgets from a JSON snapshot kept as a string under one key of the
 * "HomeWidgetPreferences" shared preferences. provideGlance holds that string in Compose state and
 * updates it from a preference-change listener, so each rewrite of the key recomposes a running
 * session. providePreview draws once, from previewSnapshot when it is set and from the stored
 * string otherwise. Both hand the string, the context and the widget to WidgetLambda, and content
 * picks a layout from the snapshot's "state" and the widget's kind.
 */
package app.dashboard

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import glance.packedValue
import org.json.JSONObject

/** Glance's GlanceAppWidget, with the two suspend calls the compiled continuations re-enter. */
abstract class DashboardLoader : GlanceAppWidget() {
    companion object {
        @JvmStatic
        suspend fun load(owner: DashboardLoader, context: Context?, category: Int) =
            owner.providePreview(context!!, category)

        @JvmStatic
        suspend fun refresh(owner: DashboardLoader, context: Context?) = owner.updateAll(context!!)
    }
}

/**
 * The widget of one kind (goals 0, habits 1, insights 2, today 3, todos 4), drawn from the snapshot
 * the app stores. Each kind is its own class, so that Glance repaints only that kind's widgets.
 */
sealed class DashboardWidget : DashboardLoader() {
    abstract val kind: Int

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val preferences = preferences(context)
        provideContent {
            // The app rewrites the snapshot while a session runs: each new one is drawn.
            var snapshot by remember { mutableStateOf(preferences.getString(SNAPSHOT, null)) }
            // Keyed on preferences, the effect registers one listener for the composition's life
            // and onDispose removes it, so a finished session stops writing to its state.
            DisposableEffect(preferences) {
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                    if (key == SNAPSHOT) snapshot = preferences.getString(SNAPSHOT, null)
                }
                preferences.registerOnSharedPreferenceChangeListener(listener)
                onDispose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }
            WidgetLambda(this, context, snapshot).invoke(currentComposer, 0)
        }
    }

    override suspend fun providePreview(context: Context, widgetCategory: Int) {
        // previewSnapshot is a single shared field, so once any receiver sets it every kind's
        // preview uses it; while it is null the stored snapshot, possibly null too, is used.
        val snapshot = previewSnapshot ?: preferences(context).getString(SNAPSHOT, null)
        provideContent { WidgetLambda(this, context, snapshot).invoke(currentComposer, 0) }
    }

    /** This kind's layout, or the signed-out column when the snapshot says signed out or has no state. */
    @Composable
    fun content(context: Context, data: DashboardData) {
        // optString yields "" for a missing key, so a snapshot without "state" counts as signed
        // out; the cast throws ClassCastException when json holds anything but a JSONObject.
        val state = (data.json as JSONObject).optString("state")
        // The state test comes first, so a signed-out snapshot shows the same column for every
        // kind; kind 2, and any number not matched above, falls to the insights branch.
        val layout: (Composer, Int) -> Unit = when {
            state.isEmpty() || state == "signedOut" -> SettingsContent(data, context)
            kind == 3 -> ComposeLambda(data, packedValue(LocalSize.current), context, 0)
            kind == 4 -> SectionLambda(context, Palettes.paletteFor("lemon"), data, 2)
            kind == 1 -> SectionLambda(context, Palettes.paletteFor("mint"), data, 1)
            kind == 0 -> SectionLambda(context, Palettes.paletteFor("peach"), data, 0)
            else -> InsightsSectionLambda(
                context,
                Palettes.paletteFor("lilac"),
                data,
                data.insights as SectionData,
                packedValue(LocalSize.current),
            )
        }
        Box(GlanceModifier.fillMaxSize().background(Palettes.softPink).padding(12.dp)) {
            layout(currentComposer, 0)
        }
    }

    companion object {
        /** Sample content for generated previews, set by a receiver's preparePreview. */
        @Volatile
        var previewSnapshot: String? = null

        /**
         * HomeScreen.store in the tests writes this same literal key and preferences file name, so
         * the two must change together.
         */
        private const val SNAPSHOT = "kinn.widget.snapshot"

        private fun preferences(context: Context) =
            context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)
    }
}

class GoalsWidget : DashboardWidget() {
    override val kind = 0
}

class HabitsWidget : DashboardWidget() {
    override val kind = 1
}

class InsightsWidget : DashboardWidget() {
    override val kind = 2
}

class TodayWidget : DashboardWidget() {
    override val kind = 3
}

class TodosWidget : DashboardWidget() {
    override val kind = 4
}

typealias WidgetKind = DashboardWidget

fun WidgetKind(kind: Int): DashboardWidget = when (kind) {
    0 -> GoalsWidget()
    1 -> HabitsWidget()
    2 -> InsightsWidget()
    3 -> TodayWidget()
    else -> TodosWidget()
}
