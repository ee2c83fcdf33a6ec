package app.dashboard;

import android.content.Context;

import androidx.compose.ui.unit.DpSize;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.layout.SpacerKt;

import glance.Glance;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

public final class SectionColumnContent implements n2.f_2 {
    public final int tag;
    public final Context context;
    public final AccentPalette key;
    public final DashboardData data;

    public SectionColumnContent(Context context, AccentPalette key, DashboardData data, int tag) {
        this.tag = tag;
        this.context = context;
        this.key = key;
        this.data = data;
    }

    @Override
    public final Object f(Object columnArg, Object composerArg, Object changedArg) {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        DashboardData data = this.data;
        switch (tag) {
            case 0:
                {
                    v.k composer = (v.k) composerArg;
                    String title = data.label("goals");
                    SectionData goals = (SectionData) data.goals;
                    JSONObject json = (JSONObject) data.json;
                    // Data from an earlier day is marked stale.
                    String subtitle = Intrinsics.areEqual(json.optString("state"), "ready")
                            && !Intrinsics.areEqual(json.optString("day"), LocalDate.now().toString()) ? data.label("stale") : "";
                    Context context = this.context;
                    AccentPalette key = this.key;
                    WidgetContent.showSummaryCard(context, 2131230865, key, title, subtitle, "kinn://add/goal", composer, 197120, 0);
                    SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
                    // Goals ignore the "details" flag: any goal shows the list.
                    if (goals.items().isEmpty()) {
                        composer.L(-1332049314);
                        WidgetContent.CategoryTag(data.label("noGoals"), key, null, composer, 64, 4);
                        composer.n(false);
                    } else {
                        composer.L(-1331986787);
                        WidgetLayouts.renderItemList(goals.items(),
                                RangesKt.coerceIn((int) ((Glance.getHeight(Glance.packedValue((DpSize) composer.i(CompositionLocalsKt.getLocalSize()))) - WidgetLayouts.headerHeight) / WidgetLayouts.cardWidth), 1, 10),
                                C.g_2.b(399169287, new DashboardLambda(0, context), composer), composer, 384);
                        composer.n(false);
                    }
                    return unit;
                }
            case 1:
                {
                    v.k composer = (v.k) composerArg;
                    String title = data.label("habits");
                    SectionData habits = (SectionData) data.habits;
                    String summary = habits.summary();
                    float rowHeight = WidgetLayouts.rowHeight;
                    JSONObject json = (JSONObject) data.json;
                    String subtitle = Intrinsics.areEqual(json.optString("state"), "ready")
                            && !Intrinsics.areEqual(json.optString("day"), LocalDate.now().toString()) ? data.label("stale") : summary;
                    Context context = this.context;
                    AccentPalette key = this.key;
                    WidgetContent.showSummaryCard(context, 2131230866, key, title, subtitle, "kinn://add/habit", composer, 197120, 0);
                    SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
                    JSONObject habitsJson = habits.json;
                    // A missing habits JSON or a missing "total" counts as 0 and shows the empty
                    // tag.
                    if ((habitsJson != null ? habitsJson.optInt("total") : 0) == 0) {
                        composer.L(-285078049);
                        WidgetContent.CategoryTag(data.label("noHabits"), key, null, composer, 64, 4);
                        composer.n(false);
                    } else if (!json.optBoolean("details", true)) {
                        composer.L(-285076161);
                        WidgetContent.HueChip(habits.summary(), key, composer, 64);
                        composer.n(false);
                    } else {
                        composer.L(-285073860);
                        WidgetLayouts.renderItemList(habits.items(),
                                RangesKt.coerceIn((int) ((Glance.getHeight(Glance.packedValue((DpSize) composer.i(CompositionLocalsKt.getLocalSize()))) - WidgetLayouts.headerHeight) / WidgetLayouts.rowHeight), 1, 10),
                                C.g_2.b(1368962343, new DashboardSectionLambda(context, data, 0), composer), composer, 384);
                        composer.n(false);
                    }
                    return unit;
                }
            default:
                {
                    v.k composer = (v.k) composerArg;
                    String title = data.label("todos");
                    SectionData todos = (SectionData) data.todos;
                    String summary = todos.summary();
                    float rowHeight = WidgetLayouts.rowHeight;
                    JSONObject json = (JSONObject) data.json;
                    String subtitle = Intrinsics.areEqual(json.optString("state"), "ready")
                            && !Intrinsics.areEqual(json.optString("day"), LocalDate.now().toString()) ? data.label("stale") : summary;
                    Context context = this.context;
                    AccentPalette key = this.key;
                    WidgetContent.showSummaryCard(context, 2131230871, key, title, subtitle, "kinn://add/todo", composer, 197120, 0);
                    SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
                    JSONObject todosJson = todos.json;
                    if ((todosJson != null ? todosJson.optInt("total") : 0) == 0 && todos.upcoming().isEmpty()) {
                        composer.L(-95080029);
                        WidgetContent.CategoryTag(data.label("noTodos"), key, null, composer, 64, 4);
                        composer.n(false);
                    } else if (!json.optBoolean("details", true)) {
                        composer.L(-95078141);
                        WidgetContent.HueChip(todos.summary(), key, composer, 64);
                        composer.n(false);
                    } else {
                        composer.L(-95073616);
                        WidgetLayouts.renderItemList(CollectionsKt.plus(todos.items(), todos.upcoming()),
                                RangesKt.coerceIn((int) ((Glance.getHeight(Glance.packedValue((DpSize) composer.i(CompositionLocalsKt.getLocalSize()))) - WidgetLayouts.headerHeight) / WidgetLayouts.rowHeight), 1, 10),
                                C.g_2.b(-1816298473, new DashboardSectionLambda(context, data, 5), composer), composer, 384);
                        composer.n(false);
                    }
                    return unit;
                }
        }
    }
}
