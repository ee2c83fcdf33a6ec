package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.DpSize;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.layout.SpacerKt;

import dev.lantero.kinn.R;

import glance.Glance;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

public final class SectionColumnContent implements Function3<Object, Composer, Integer, Unit> {
    public final int tag;
    public final Context context;
    public final AccentPalette palette;
    public final DashboardData data;

    public SectionColumnContent(Context context, AccentPalette palette, DashboardData data, int tag) {
        this.tag = tag;
        this.context = context;
        this.palette = palette;
        this.data = data;
    }

    @Override
    public final Unit invoke(Object columnArg, Composer composer, Integer changed) {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        DashboardData data = this.data;
        switch (tag) {
            case 0:
                {
                    String title = data.label("goals");
                    SectionData goals = (SectionData) data.goals;
                    JSONObject json = (JSONObject) data.json;
                    // Data from an earlier day is marked stale.
                    String subtitle = Intrinsics.areEqual(json.optString("state"), "ready")
                            && !Intrinsics.areEqual(json.optString("day"), LocalDate.now().toString()) ? data.label("stale") : "";
                    Context context = this.context;
                    AccentPalette palette = this.palette;
                    WidgetContent.showSummaryCard(context, R.drawable.ic_goals, palette, title, subtitle, "kinn://add/goal", composer, 197120, 0);
                    SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
                    if (goals.items().isEmpty()) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between the empty tag and the list replaces the content.
                        composer.startReplaceGroup(-1332049314);
                        WidgetContent.CategoryTag(data.label("noGoals"), palette, null, composer, 64, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1331986787);
                        // Goal cards divide by cardHeight. Example: a 300 dp high widget gives
                        // (300 - 82) / 54 = 4.03, so 4 cards, clamped to 1..10.
                        WidgetLayouts.renderItemList(goals.items(),
                                RangesKt.coerceIn((int) ((Glance.getHeight(Glance.packedValue((DpSize) composer.consume(CompositionLocalsKt.getLocalSize()))) - WidgetLayouts.headerHeight) / WidgetLayouts.cardHeight), 1, 10),
                                ComposableLambdaKt.composableLambda(composer, 399169287, true, new DashboardLambda(0, context)), composer, 384);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    String title = data.label("habits");
                    SectionData habits = (SectionData) data.habits;
                    String summary = habits.summary();
                    JSONObject json = (JSONObject) data.json;
                    // A missing "day" reads as "", which never equals today's ISO date string, so
                    // ready data without a day is marked stale. Data whose state is not "ready" is
                    // never marked stale.
                    String subtitle = Intrinsics.areEqual(json.optString("state"), "ready")
                            && !Intrinsics.areEqual(json.optString("day"), LocalDate.now().toString()) ? data.label("stale") : summary;
                    Context context = this.context;
                    AccentPalette palette = this.palette;
                    WidgetContent.showSummaryCard(context, R.drawable.ic_habits, palette, title, subtitle, "kinn://add/habit", composer, 197120, 0);
                    SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
                    JSONObject habitsJson = habits.json;
                    // Habits count as empty when the section JSON is null or its "total" is 0
                    // (optInt gives 0 when missing); the item list itself is not checked.
                    if ((habitsJson != null ? habitsJson.optInt("total") : 0) == 0) {
                        composer.startReplaceGroup(-285078049);
                        WidgetContent.CategoryTag(data.label("noHabits"), palette, null, composer, 64, 4);
                        composer.endReplaceGroup();
                    } else if (!json.optBoolean("details", true)) {
                        composer.startReplaceGroup(-285076161);
                        WidgetContent.HueChip(habits.summary(), palette, composer, 64);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-285073860);
                        // Rows divide by rowHeight. Example: (300 - 82) / 42 = 5.19 gives 5 rows.
                        WidgetLayouts.renderItemList(habits.items(),
                                RangesKt.coerceIn((int) ((Glance.getHeight(Glance.packedValue((DpSize) composer.consume(CompositionLocalsKt.getLocalSize()))) - WidgetLayouts.headerHeight) / WidgetLayouts.rowHeight), 1, 10),
                                ComposableLambdaKt.composableLambda(composer, 1368962343, true, new DashboardSectionLambda(context, data, 0)), composer, 384);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            default:
                {
                    String title = data.label("todos");
                    SectionData todos = (SectionData) data.todos;
                    String summary = todos.summary();
                    JSONObject json = (JSONObject) data.json;
                    String subtitle = Intrinsics.areEqual(json.optString("state"), "ready")
                            && !Intrinsics.areEqual(json.optString("day"), LocalDate.now().toString()) ? data.label("stale") : summary;
                    Context context = this.context;
                    AccentPalette palette = this.palette;
                    WidgetContent.showSummaryCard(context, R.drawable.ic_todos, palette, title, subtitle, "kinn://add/todo", composer, 197120, 0);
                    SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
                    JSONObject todosJson = todos.json;
                    if ((todosJson != null ? todosJson.optInt("total") : 0) == 0 && todos.upcoming().isEmpty()) {
                        composer.startReplaceGroup(-95080029);
                        WidgetContent.CategoryTag(data.label("noTodos"), palette, null, composer, 64, 4);
                        composer.endReplaceGroup();
                    } else if (!json.optBoolean("details", true)) {
                        composer.startReplaceGroup(-95078141);
                        WidgetContent.HueChip(todos.summary(), palette, composer, 64);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-95073616);
                        // items() come first, then upcoming(), and the row limit applies to the
                        // joined list.
                        WidgetLayouts.renderItemList(CollectionsKt.plus(todos.items(), todos.upcoming()),
                                RangesKt.coerceIn((int) ((Glance.getHeight(Glance.packedValue((DpSize) composer.consume(CompositionLocalsKt.getLocalSize()))) - WidgetLayouts.headerHeight) / WidgetLayouts.rowHeight), 1, 10),
                                ComposableLambdaKt.composableLambda(composer, -1816298473, true, new DashboardSectionLambda(context, data, 5)), composer, 384);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
        }
    }
}
