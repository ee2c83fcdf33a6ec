/*
 * Drives home screen widgets through taps: each test instance first stores a sample snapshot
 * marked ready for today. Tests then add widgets of each receiver kind under numbered ids and
 * click their views. They check the launch intents, the queued ticks and snapshot in the
 * HomeWidgetPreferences file, the repainted views and the broadcasts sent to
 * HomeWidgetBackgroundReceiver.
 */
package dev.lantero.kinn.widgets

import android.app.Application
import android.view.View
import app.dashboard.HomeScreen
import app.dashboard.HomeScreen.Companion.clickableWith
import app.dashboard.HomeScreen.Companion.texts
import app.dashboard.HomeScreen.Companion.views
import dev.lantero.kinn.MainActivity
import es.antonborri.home_widget.HomeWidgetBackgroundReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class TapTest {
    private val home = HomeScreen()
    /**
     * This is an ISO date, such as 2026-01-05, and it is also the day the queued tick is expected
     * to carry.
     */
    private val today = LocalDate.now().toString()

    init {
        // This runs for each test, since JUnit makes a new instance per test, so every test starts
        // from the same stored snapshot.
        home.store(JSONObject(home.sample()).put("state", "ready").put("day", today).toString())
    }

    /**
     * This finds the tick control inside a row: the first view under the row that has its own
     * click listener, leaving out the row itself, which is also clickable.
     */
    private fun tickRing(widget: View, title: String): View {
        val row = clickableWith(widget, title)
        return views(row).first { it !== row && it.hasOnClickListeners() }
    }

    /**
     * This reads the stored snapshot as JSON, and the !! makes the test fail at once if none was
     * written.
     */
    private fun snapshot() = JSONObject(
        home.context.getSharedPreferences("HomeWidgetPreferences", 0).getString("kinn.widget.snapshot", null)!!,
    )

    @Test
    fun tappingAPartOpensTheAppAtItsLink() {
        val widget = home.add(TodayWidgetReceiver::class.java, 1)
        // This clicks the view for a part and returns the next activity the application recorded
        // as started, so each call takes one launch off the queue.
        val started = { part: String ->
            clickableWith(widget, part).performClick()
            shadowOf(home.context as Application).nextStartedActivity
        }
        val row = started("Call the plumber")
        assertEquals(MainActivity::class.java.name, row.component!!.className)
        assertEquals("es.antonborri.home_widget.action.LAUNCH", row.action)
        assertEquals("kinn://open/today", row.dataString)
        assertEquals("kinn://open/habits", started("Read").dataString)
        // The summary text links to a different scheme from the rows.
        assertEquals("exampleapp://open/today", started("2 open").dataString)
    }

    @Test
    fun tickingQueuesTheTickUpdatesTheSnapshotRepaintsAndWakesTheApp() {
        // The ids 1 to 3 are how awaitView later picks each widget.
        val todos = home.add(TodosWidgetReceiver::class.java, 1)
        val habits = home.add(HabitsWidgetReceiver::class.java, 2)
        home.add(TodayWidgetReceiver::class.java, 3)

        tickRing(todos, "Call the plumber").performClick()
        home.awaitView(1) { texts(it).contains("1 open") }
        // The other kinds are repainted too: today no longer lists the ticked todo.
        home.awaitView(3) { !texts(it).contains("Call the plumber") }
        val queued = org.json.JSONArray(
            home.context.getSharedPreferences("HomeWidgetPreferences", 0).getString("kinn.widget.ticks", null),
        ).getJSONObject(0)
        // The first queued tick records the kind, the entry id, the new done state and today's
        // date.
        assertEquals(listOf("todo", "t1", true, today), listOf("kind", "id", "done", "day").map(queued::get))
        assertEquals(true, snapshot().getJSONObject("todos").getJSONArray("items").getJSONObject(0).getBoolean("done"))

        tickRing(habits, "Morning walk").performClick()
        home.awaitView(2) { texts(it).contains("0 of 2 done") }
        // The habits count in the snapshot agrees with the repainted text "0 of 2 done".
        assertEquals(0, snapshot().getJSONObject("habits").getInt("done"))

        // This collects the data links of broadcasts aimed at the background receiver, one for
        // each wake of the app.
        val wakes = {
            shadowOf(home.context as Application).broadcastIntents
                .filter { it.component?.className == HomeWidgetBackgroundReceiver::class.java.name }
                .map { it.dataString }
        }
        // The test waits for both ticks to wake the app, since the broadcasts may arrive after the
        // repaint.
        home.await { wakes().size == 2 }
        assertEquals(listOf("kinn://tick", "kinn://tick"), wakes())
        // Waiting with a condition that is always true just returns widget 3's current view.
        assertFalse(texts(home.awaitView(3) { true }).contains("Call the plumber"))
    }
}
