/*
 * Wraps one list item's JSON object, which row renderers read directly.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TaskItem {
    public final JSONObject json;

    public TaskItem(JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    /**
     * A missing or non-boolean done value reads as false.
     */
    public final boolean isDone() {
        return this.json.optBoolean("done");
    }
}
