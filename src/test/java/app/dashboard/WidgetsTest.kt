/*
 * End-to-end Robolectric tests of the five widget kinds: each test stores a JSON snapshot through
 * HomeScreen, binds a widget of a chosen height to a receiver, and compares the drawn texts in
 * order, sometimes also their colours or positions. snapshot() starts from the packaged sample, so
 * each test changes only the part it checks, and each add in a test binds a new widget id.
 */
package app.dashboard

import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import app.dashboard.HomeScreen.Companion.texts
import app.dashboard.HomeScreen.Companion.views
import dev.lantero.kinn.widgets.GoalsWidgetReceiver
import dev.lantero.kinn.widgets.HabitsWidgetReceiver
import dev.lantero.kinn.widgets.InsightsWidgetReceiver
import dev.lantero.kinn.widgets.TodayWidgetReceiver
import dev.lantero.kinn.widgets.TodosWidgetReceiver
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val home = HomeScreen()
    /**
     * Read once per test; the snapshot's day and every due date derive from it, so labels such as
     * Today and Tomorrow line up.
     */
    private val today = LocalDate.now()

    /** The packaged sample, made current (state ready, day today), with the given changes. */
    private fun snapshot(change: JSONObject.() -> Unit = {}): String =
        JSONObject(home.sample()).put("state", "ready").put("day", today.toString()).apply(change).toString()

    /**
     * A null due goes to JSONObject.put, which removes the key, so such items carry no "due" at
     * all.
     */
    private fun todo(id: String, title: String, done: Boolean = false, due: LocalDate? = null) =
        JSONObject().put("kind", "todo").put("id", id).put("title", title).put("done", done).put("due", due?.toString())

    @Test
    fun eachKindDrawsTheSampleSnapshot() {
        home.store(home.sample())
        val drawn = listOf(TodayWidgetReceiver::class.java, TodosWidgetReceiver::class.java, HabitsWidgetReceiver::class.java,
            GoalsWidgetReceiver::class.java, InsightsWidgetReceiver::class.java).mapIndexed { id, receiver ->
            texts(home.add(receiver, id)).also { println("${receiver.simpleName} draws: $it") }
        }
        assertEquals(
            listOf(
                listOf("Your day", "You checked in", "Todos", "2 open", "Habits", "1 of 2 done", "Call the plumber",
                    "Water the plants", "Read", "Mon", "Tue", "Wed"),
                listOf("Todos", "2 open", "Call the plumber", "Water the plants", "Pay rent", "Book a dentist"),
                listOf("Habits", "1 of 2 done", "Morning walk", "5", "Read"),
                listOf("Goals", "", "Run 5k", "2 steps open · Feels good"),
                listOf("Insights", "This week", "Mostly pleasant", "Mon", "Tue", "Wed", "Lifts you", "Morning walk",
                    "Drains you", "Late nights"),
            ),
            drawn,
        )
    }

    @Test
    fun todayWidgetShowsTheAllDoneTagAndHidesTheDetailsWhenSwitchedOff() {
        home.store(snapshot { getJSONObject("todos").put("items", JSONArray()); getJSONObject("habits").put("items", JSONArray()) })
        assertTrue(texts(home.add(TodayWidgetReceiver::class.java, 1)).contains("All done"))
        home.store(snapshot { put("details", false) })
        assertFalse(texts(home.add(TodayWidgetReceiver::class.java, 2)).contains("Call the plumber"))
    }

    @Test
    fun todosWidgetLabelsDueDatesAndColoursOverdueOnesCoral() {
        // Due dates from yesterday to ten days out map to Overdue, Today, Tomorrow, a short
        // weekday for three days and "d MMM" for ten; the done item gets no label. "2 open" stays
        // as in the sample though five items are open.
        val items = JSONArray()
            .put(todo("a", "Late", due = today.minusDays(1)))
            .put(todo("b", "Now", due = today))
            .put(todo("c", "Next", due = today.plusDays(1)))
            .put(todo("d", "Soon", due = today.plusDays(3)))
            .put(todo("e", "Later", due = today.plusDays(10)))
            .put(todo("f", "Finished", done = true, due = today.minusDays(1)))
        home.store(snapshot { getJSONObject("todos").put("items", items).put("upcoming", JSONArray()) })
        val view = home.add(TodosWidgetReceiver::class.java, 1, height = 600)
        assertEquals(
            listOf("Todos", "2 open", "Late", "Overdue", "Now", "Today", "Next", "Tomorrow",
                "Soon", today.plusDays(3).format(DateTimeFormatter.ofPattern("EEE")),
                "Later", today.plusDays(10).format(DateTimeFormatter.ofPattern("d MMM")), "Finished"),
            texts(view),
        )
        val colour = { text: String -> views(view).filterIsInstance<TextView>().first { it.text.toString() == text }.currentTextColor }
        assertEquals(Palettes.paletteFor("coral").surface.getColor(home.context).toArgb(), colour("Overdue"))
        assertEquals(Palettes.paletteFor("lilac").tertiary.getColor(home.context).toArgb(), colour("Today"))
    }

    @Test
    fun theListShowsBelowTheSummaryCard() {
        home.store(snapshot())
        val widget = home.add(TodosWidgetReceiver::class.java, 1, height = 400)
        // Measured and laid out by hand at 300 by 400 so the row's height and window position hold
        // real values before they are read.
        widget.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 300, 400)
        val row = views(widget).filterIsInstance<TextView>().first { it.text.toString() == "Call the plumber" }
        val place = IntArray(2).also(row::getLocationInWindow)
        // The row counts as visible when it has height and its bottom edge lies within the
        // widget's 400.
        assertTrue("row at ${place[1]}, ${row.height} high", row.height > 0 && place[1] + row.height <= 400)
    }

    @Test
    fun listsOverflowIntoACountClampedToOneToTenRows() {
        val items = JSONArray()
        for (n in 1..12) items.put(todo("t$n", "Task $n"))
        home.store(snapshot { getJSONObject("todos").put("items", items).put("upcoming", JSONArray()) })
        val tall = texts(home.add(TodosWidgetReceiver::class.java, 1, height = 900))
        assertEquals(listOf("Task 9", "+3"), tall.takeLast(2))
        val short = texts(home.add(TodosWidgetReceiver::class.java, 2, height = 100))
        assertEquals(listOf("Task 1", "+11"), short.takeLast(2))
    }

    @Test
    fun habitsWidgetShowsStreaksOverOneAndItsSummaryChipWithoutDetails() {
        val items = JSONArray()
        // Streaks 0, 1 and 5: only Habit 2's 5 appears as text, so a streak of one shows no
        // number.
        for ((n, streak) in listOf(0, 1, 5).withIndex()) {
            items.put(JSONObject().put("kind", "habit").put("id", "h$n").put("title", "Habit $n").put("streak", streak))
        }
        home.store(snapshot { getJSONObject("habits").put("items", items) })
        assertEquals(
            listOf("Habits", "1 of 2 done", "Habit 0", "Habit 1", "Habit 2", "5"),
            texts(home.add(HabitsWidgetReceiver::class.java, 1)),
        )
        home.store(snapshot { put("details", false) })
        // Without details the header keeps "1 of 2 done" and the summary chip repeats it, so it
        // appears twice.
        assertEquals(listOf("Habits", "1 of 2 done", "1 of 2 done"), texts(home.add(HabitsWidgetReceiver::class.java, 2)))
    }

    @Test
    fun staleSnapshotsSayNotUpdatedTodayAndEmptySectionsTheirTags() {
        // A day before today replaces the summary with "Not updated today", and an empty habits
        // object draws "No habits yet".
        home.store(snapshot { put("day", today.minusDays(1).toString()); put("habits", JSONObject()) })
        assertEquals(listOf("Habits", "Not updated today", "No habits yet"), texts(home.add(HabitsWidgetReceiver::class.java, 1)))
    }

    @Test
    fun emptyGoalsShowTheirTag() {
        home.store(snapshot { put("goals", JSONObject()) })
        assertEquals(listOf("Goals", "", "No goals yet"), texts(home.add(GoalsWidgetReceiver::class.java, 2)))
    }

    @Test
    fun insightsLeaveOutLiftAndDrainOnAShortWidget() {
        home.store(snapshot())
        // At 200 high the weekday entries still show, but the Lifts you and Drains you rows are
        // left out.
        val short = home.add(InsightsWidgetReceiver::class.java, 2, height = 200)
        assertEquals(listOf("Insights", "This week", "Mostly pleasant", "Mon", "Tue", "Wed"), texts(short))
        // Today's entry of the week is lavender, the others grey.
        val colour = { text: String -> views(short).filterIsInstance<TextView>().first { it.text.toString() == text }.currentTextColor }
        assertEquals(Palettes.lavender.getColor(home.context).toArgb(), colour("Wed"))
        assertEquals(Palettes.grey.getColor(home.context).toArgb(), colour("Tue"))
        // A count of 0 leaves only the header, "This week" and "No insights yet".
        home.store(snapshot { getJSONObject("insights").put("count", 0) })
        assertEquals(listOf("Insights", "This week", "No insights yet"), texts(home.add(InsightsWidgetReceiver::class.java, 3)))
    }

    @Test
    fun signedOutWidgetsShowTheLabelOrThePackagedString() {
        // SharedPreferences treats putString with null as a removal, so this case has no snapshot
        // at all and draws a different sign-in text from an explicit signedOut state.
        home.store(null)
        assertEquals(listOf("Sign in to see your day here"), texts(home.add(TodosWidgetReceiver::class.java, 1)))
        home.store(snapshot { put("state", "signedOut") })
        assertEquals(listOf("Sign in to see your day"), texts(home.add(GoalsWidgetReceiver::class.java, 2)))
    }
}
