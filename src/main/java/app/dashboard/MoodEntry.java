/*
 * Reads one week entry from JSON: a label that is never null, an optional emotion and a today
 * flag.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MoodEntry {
    public final String label;
    public final String emotion;
    public final boolean isToday;

    public MoodEntry(JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        String label = WidgetContent.optionalString(json, "label");
        // A missing label becomes an empty string, while a missing emotion stays null, so readers
        // must check emotion before use.
        this.label = label == null ? "" : label;
        this.emotion = WidgetContent.optionalString(json, "emotion");
        // A missing or non-boolean today value reads as false.
        this.isToday = json.optBoolean("today");
    }
}
