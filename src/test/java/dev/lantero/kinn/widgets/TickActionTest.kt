/*
 * Calls TickAction directly with hand-built parameters and checks what it leaves in the
 * HomeWidgetPreferences file: the queued ticks and the snapshot's sections. It covers a missing
 * parameter, a corrupt queue and snapshot, the count and summary updates, and the markDone helper
 * that flags matching entries in a JSON array.
 */
package dev.lantero.kinn.widgets

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import app.dashboard.HomeScreen
import app.dashboard.markDone
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TickActionTest {
    private val home = HomeScreen()
    private val preferences = home.context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)

    /**
     * This builds the action parameters, leaving out the kind key when kind is null, with a fixed
     * day. It then runs onAction to completion under runBlocking with a throwaway GlanceId.
     */
    private fun tick(kind: String?, id: String, done: Boolean) = runBlocking {
        val pairs = listOfNotNull(
            kind?.let { TickAction.kindKey to it },
            TickAction.idKey to id,
            TickAction.doneKey to done,
            TickAction.dayKey to "2026-01-05",
        )
        val parameters: ActionParameters = actionParametersOf(*pairs.toTypedArray())
        TickAction().onAction(home.context, object : GlanceId {}, parameters)
    }

    private fun queue() = preferences.getString("kinn.widget.ticks", null)

    private fun section(name: String) = JSONObject(preferences.getString("kinn.widget.snapshot", null)!!).getJSONObject(name)

    @Test
    fun aMissingParameterQueuesAndChangesNothing() {
        home.store(home.sample())
        // When the kind is missing, nothing is queued and the stored snapshot string stays exactly
        // as it was.
        tick(null, "t1", true)
        assertNull(queue())
        assertEquals(home.sample(), preferences.getString("kinn.widget.snapshot", null))
    }

    @Test
    fun aCorruptQueueIsReplacedAndACorruptSnapshotKept() {
        // The snapshot and queue are both unparsable JSON. The tick still queues, replacing the
        // broken queue with a one-entry array, while the broken snapshot is left as written.
        home.store("{not json")
        preferences.edit().putString("kinn.widget.ticks", "[broken").commit()
        tick("habit", "h2", true)
        val queued = JSONArray(queue())
        assertEquals(1, queued.length())
        assertEquals("h2", queued.getJSONObject(0).getString("id"))
        assertEquals("{not json", preferences.getString("kinn.widget.snapshot", null))
    }

    @Test
    fun countsMoveWithTheTickNeverBelowZeroAndTakeTheirSummary() {
        home.store(home.sample())
        tick("todo", "t2", true)
        assertEquals(listOf(1, "1 open"), section("todos").let { listOf(it.getInt("open"), it.getString("summary")) })
        tick("habit", "h2", true)
        assertEquals(listOf(2, "2 of 2 done"), section("habits").let { listOf(it.getInt("done"), it.getString("summary")) })
        // Ticking an upcoming entry changes no count.
        tick("todo", "t4", true)
        assertEquals(1, section("todos").getInt("open"))
        assertTrue(section("todos").getJSONArray("upcoming").getJSONObject(0).getBoolean("done"))

        home.store(JSONObject(home.sample()).put("todos", JSONObject(section("todos").put("open", 0).toString())).toString())
        tick("todo", "t1", true)
        assertEquals(listOf(0, "All done"), section("todos").let { listOf(it.getInt("open"), it.getString("summary")) })
    }

    @Test
    fun markDoneSetsEveryMatchingEntryAndSaysWhetherAnythingChanged() {
        // The array holds two entries with id "a", one already done, then a plain string, an entry
        // with id "b" and an object with no id.
        val items = JSONArray("""[{"id":"a"},{"id":"a","done":true},"text",{"id":"b"},{}]""")
        assertTrue(markDone("a", true, items))
        assertEquals(listOf(true, true), (0..1).map { items.getJSONObject(it).getBoolean("done") })
        // Once both "a" entries are done, a second call changes nothing and returns false. A null
        // id and a null array also return false, and entry "b" is never touched.
        assertFalse(markDone("a", true, items))
        assertFalse(markDone(null, true, items))
        assertFalse(items.getJSONObject(3).optBoolean("done"))
        assertFalse(markDone("a", true, null))
    }
}
