/*
 * Draws the insights card inside a column: a summary header, then either a no-insights tag or the
 * mood row, the week list and, on tall widgets, lift and drain cards. Every branch opens and
 * closes its own replace group with a distinct key, so the composer can tell the layouts apart
 * when the data or the height changes. Data comes from the DashboardData labels and the insights
 * SectionData, and the colours come from the palette passed in.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;

import dev.lantero.kinn.R;

import glance.Glance;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Builds the insights card. Every startReplaceGroup must be matched by one endReplaceGroup,
 * otherwise group nesting breaks.
 */
public final class InsightsColumn implements Function3<Object, Composer, Integer, Unit> {
    public final DashboardData data;
    /**
     * The widget's packed size; only its height is read, through Glance.getHeight.
     */
    public final long size;
    public final AccentPalette palette;
    /**
     * Must have a non-null json, because invoke reads it directly and calls week() on it.
     */
    public final SectionData insights;
    public final Context context;

    public InsightsColumn(Context context, AccentPalette palette, DashboardData data, SectionData insights, long size) {
        this.context = context;
        this.palette = palette;
        this.data = data;
        this.insights = insights;
        this.size = size;
    }

    @Override
    public final Unit invoke(Object first, Composer composer, Integer changed) {
        ColumnScope column = (ColumnScope) first;
        Intrinsics.checkNotNullParameter(column, "$this$Column");
        DashboardData dashboardData = this.data;
        String title = dashboardData.label("insights");
        String subtitle = dashboardData.label("thisWeek");
        JSONObject dashboardJson = (JSONObject) dashboardData.json;
        // The subtitle switches to the stale label only when the payload is ready and its day
        // differs from today's ISO date; a payload in any other state keeps the this-week label.
        if (Intrinsics.areEqual(dashboardJson.optString("state"), "ready") && !Intrinsics.areEqual(dashboardJson.optString("day"), LocalDate.now().toString())) {
            subtitle = dashboardData.label("stale");
        }
        WidgetContent.showSummaryCard(this.context, R.drawable.ic_insights, this.palette, title, subtitle, null, composer, 512, 32);
        SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
        SectionData sectionData = this.insights;
        JSONObject insightsJson = sectionData.json;
        // A missing count reads as 0, so a payload without a count also shows the no-insights tag.
        if (insightsJson.optInt("count") == 0) {
            composer.startReplaceGroup(-1060549721);
            WidgetContent.CategoryTag(dashboardData.label("noInsights"), this.palette, null, composer, 64, 4);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1060470020);
            // The outer group opened above stays open until the second endReplaceGroup at the end of this
            // branch.
            Glance.Row(SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion), 1, ComposableLambdaKt.composableLambda(composer, -280010535, true, new DashboardLambda(1, sectionData)), composer, 3072, 2);
            SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
            // Draws one entry per element of the week array, read as MoodEntry objects.
            WidgetContent.showItemList(sectionData.week(), 0.0f, composer, 0, 2);
            // The lift and drain cards appear only when the widget is more than 250 dp high.
            // Otherwise the group with key -1072430719 stays empty.
            if (Float.compare(Glance.getHeight(this.size), 250) > 0) {
                composer.startReplaceGroup(-1060089774);
                SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
                JSONObject liftJson = insightsJson.optJSONObject("lift");
                TaskItem drainItem = null;
                // A missing lift object gives no card, and the empty replace group keeps the group
                // structure the same.
                TaskItem liftItem = liftJson != null ? new TaskItem(liftJson) : null;
                // The two keys differ by one, so the composer treats lift present and lift absent
                // as different groups and does not reuse one for the other.
                if (liftItem == null) {
                    composer.startReplaceGroup(-1060043244);
                } else {
                    composer.startReplaceGroup(-1060043243);
                    WidgetLayouts.renderTitledCard(dashboardData.label("lifts"), liftItem, "lime", composer, 448);
                }
                // Closes whichever lift group was opened, with or without a card.
                composer.endReplaceGroup();
                JSONObject drainJson = insightsJson.optJSONObject("drain");
                if (drainJson != null) {
                    drainItem = new TaskItem(drainJson);
                }
                if (drainItem == null) {
                    composer.startReplaceGroup(-1059977710);
                } else {
                    composer.startReplaceGroup(-1059977709);
                    WidgetLayouts.renderTitledCard(dashboardData.label("drains"), drainItem, "coral", composer, 448);
                }
                // Closes whichever drain group was opened.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1072430719);
            }
            // Closes either the tall-widget group or the empty short-widget group.
            composer.endReplaceGroup();
            // Closes the group with key -1060470020 opened at the start of this branch.
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
