package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;
import androidx.glance.unit.Dimension;

import glance.Glance;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

public final class DetailsColumnContent implements Function3<Object, Composer, Integer, Unit> {
    public final DashboardData state;
    public final long size;
    public final Context context;

    public DetailsColumnContent(DashboardData state, long size, Context context) {
        this.state = state;
        this.size = size;
        this.context = context;
    }

    @Override
    public final Unit invoke(Object columnArg, Composer composer, Integer changed) {
        DashboardData state = this.state;
        JSONObject json = (JSONObject) state.json;
        GlanceModifier.Companion companion = GlanceModifier.Companion;
        Context context = this.context;
        Glance.Row(SizeModifiersKt.fillMaxWidth(companion), 1, ComposableLambdaKt.composableLambda(composer, -329732463, true, new DashboardSectionLambda(context, state, 2)), composer, 3072, 2);
        SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
        Glance.Row(SizeModifiersKt.fillMaxWidth(companion), 0, ComposableLambdaKt.composableLambda(composer, -973674104, true, new DashboardSectionLambda(context, state, 3)), composer, 3072, 6);
        SectionData todos = (SectionData) state.todos;
        SectionData insights = (SectionData) state.insights;

        // Open todos, each paired with the link it opens.
        ArrayList todoItems = todos.items();
        ArrayList openTodos = new ArrayList<>();
        int todoCount = todoItems.size();
        for (int index = 0; index < todoCount; index++) {
            Object item = todoItems.get(index);
            if (!((TaskItem) item).isDone()) {
                openTodos.add(item);
            }
        }
        // openTodos is a collection, so collectionSizeOrDefault returns its size and the list is
        // sized exactly.
        ArrayList todoEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(openTodos, 10));
        int openTodoCount = openTodos.size();
        for (int index = 0; index < openTodoCount; index++) {
            TaskItem item = (TaskItem) openTodos.get(index);
            todoEntries.add(new Pair(item, "kinn://open/today"));
        }

        // Open habits, each paired with the link it opens.
        ArrayList habitItems = ((SectionData) state.habits).items();
        ArrayList openHabits = new ArrayList<>();
        int habitCount = habitItems.size();
        for (int index = 0; index < habitCount; index++) {
            Object habit = habitItems.get(index);
            if (!((TaskItem) habit).isDone()) {
                openHabits.add(habit);
            }
        }
        ArrayList habitEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(openHabits, 10));
        int openHabitCount = openHabits.size();
        for (int index = 0; index < openHabitCount; index++) {
            TaskItem habit = (TaskItem) openHabits.get(index);
            habitEntries.add(new Pair(habit, "kinn://open/habits"));
        }

        // When "details" is false (it counts as true when absent) the list is empty, but
        // detailsFit is then false too, so this empty list never reaches the all-done tag.
        List details = json.optBoolean("details", true) ? CollectionsKt.plus(todoEntries, habitEntries) : CollectionsKt.emptyList();
        float height = Glance.getHeight(this.size);
        int detailCount = details.size();
        boolean detailsOn = json.optBoolean("details", true);
        boolean noInsights = insights.week().isEmpty();
        float insightsHeight = WidgetLayouts.insightsHeight;
        float rowHeight = WidgetLayouts.rowHeight;
        // Example: height 400 gives 400 - 139 - 10 = 251. That passes the 42 check.
        float available = height - WidgetLayouts.chromePadding - 10;
        // Details get room only when the flag is on and at least one full row fits.
        boolean detailsFit = detailsOn && Float.compare(available, rowHeight) >= 0;
        // Details reserve one row even when empty, for the all-done tag, and at most two rows
        // otherwise. Example: 251 available with 5 entries gives min(5, 2) * 42 = 84.
        float detailsHeight = !detailsFit ? 0 : detailCount == 0 ? rowHeight : Math.min(detailCount, 2) * rowHeight;
        // Insights need 50 after the details reservation. Continuing the example, 251 - 84 = 167,
        // so insights fit whenever the week list is non-empty.
        boolean insightsFit = !noInsights && Float.compare(available - detailsHeight, insightsHeight) >= 0;
        // Rows are counted in the space left after insights and clamped to 1..10. Example: (251 -
        // 50) / 42 = 4.78 truncates to 4, which can exceed the two rows reserved above.
        int maxVisible = RangesKt.coerceIn((int) ((available - (insightsFit ? insightsHeight : 0)) / rowHeight), 1, 10);
        Dimension.Expand fill = Dimension.Expand.INSTANCE;
        if (detailsFit) {
            composer.startReplaceGroup(1618120505);
            SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
            // With details on and nothing open, the all-done tag fills the space. It takes the
            // full size alone, or full width with an expanding height when insights follow.
            if (details.isEmpty()) {
                composer.startReplaceGroup(1618171748);
                WidgetContent.CategoryTag(state.label("allDone"), Palettes.paletteFor("lime"),
                        insightsFit ? SizeModifiersKt.fillMaxWidth(companion).then(new HeightModifier(fill)) : SizeModifiersKt.fillMaxSize(companion), composer, 64, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1618414261);
                WidgetLayouts.renderItemList(details, maxVisible,
                        ComposableLambdaKt.composableLambda(composer, -1903238630, true, new DashboardSectionLambda(context, state, 4)), composer, 384);
                composer.endReplaceGroup();
            }
        } else {
            composer.startReplaceGroup(1612884853);
        }
        // Closes the group opened in whichever branch above ran; every inner group has its own end.
        composer.endReplaceGroup();
        // The expanding spacer pushes insights to the bottom, except when the all-done tag already
        // expands into that space.
        if (insightsFit) {
            composer.startReplaceGroup(1618614304);
            if (detailsFit && details.isEmpty()) {
                composer.startReplaceGroup(1612884853);
            } else {
                composer.startReplaceGroup(1576238003);
                SpacerKt.Spacer(new HeightModifier(fill), composer, 0, 0);
            }
            composer.endReplaceGroup();
            SpacerKt.Spacer(Glance.height(companion, 6), composer, 0, 0);
            WidgetContent.showItemList(insights.week(), 26, composer, 48, 0);
        } else {
            composer.startReplaceGroup(1612884853);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
