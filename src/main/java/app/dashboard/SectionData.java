/*
 * Wraps one section of the dashboard payload and turns its arrays into lists: items and upcoming
 * become TaskItem lists, and week becomes MoodEntry lists. summary gives the section's headline
 * text. A null json is allowed for every method except week.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SectionData {
    /**
     * Null when the payload has no object for this section.
     */
    public final JSONObject json;

    public SectionData(JSONObject json) {
        this.json = json;
    }

    public final ArrayList items() {
        JSONObject json = this.json;
        // A null section or a missing items array both reach toObjectList as null.
        JSONArray itemsArray = json != null ? json.optJSONArray("items") : null;
        Iterable objectList = WidgetContent.toObjectList(itemsArray);
        // Sizes the list from the source when its size is known, and otherwise starts with a
        // capacity of 10.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(objectList, 10));
        Iterator it = objectList.iterator();
        while (it.hasNext()) {
            // Each element is cast to JSONObject, so the array must hold only objects.
            list.add(new TaskItem((JSONObject) it.next()));
        }
        return list;
    }

    /**
     * Missing section or missing summary both give an empty string, never null.
     */
    public final String summary() {
        JSONObject json = this.json;
        if (json != null) {
            String summary = WidgetContent.optionalString(json, "summary");
            if (summary != null) {
                return summary;
            }
        }
        return "";
    }

    public final ArrayList upcoming() {
        JSONObject json = this.json;
        JSONArray upcomingArray = json != null ? json.optJSONArray("upcoming") : null;
        Iterable objectList = WidgetContent.toObjectList(upcomingArray);
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(objectList, 10));
        Iterator it = objectList.iterator();
        while (it.hasNext()) {
            list.add(new TaskItem((JSONObject) it.next()));
        }
        return list;
    }

    public final ArrayList week() {
        // Reads json without a null check, so the section must be built from a non-null object.
        Iterable objectList = WidgetContent.toObjectList(this.json.optJSONArray("week"));
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(objectList, 10));
        Iterator it = objectList.iterator();
        while (it.hasNext()) {
            list.add(new MoodEntry((JSONObject) it.next()));
        }
        return list;
    }
}
