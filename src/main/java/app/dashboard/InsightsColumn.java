package app.dashboard;

import android.content.Context;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;

import glance.Glance;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Builds the insights card. Every L call must be matched by one n(false), otherwise group nesting
 * breaks.
 */
public final class InsightsColumn implements n2.f_2 {
    public final DashboardData data;
    public final long elapsedMillis;
    public final AccentPalette insights;
    public final SectionData lift;
    public final Context context;

    public InsightsColumn(Context context, AccentPalette insights, DashboardData data, SectionData lift, long elapsedMillis) {
        this.context = context;
        this.insights = insights;
        this.data = data;
        this.lift = lift;
        this.elapsedMillis = elapsedMillis;
    }

    @Override // n2.f_2
    public final Object f(Object first, Object second, Object third) {
        u0.g_2 column = (u0.g_2) first;
        v.k composer = (v.k) second;
        ((Integer) third).intValue();
        Intrinsics.checkNotNullParameter(column, "$this$Column");
        DashboardData dashboardData = this.data;
        String title = dashboardData.label("insights");
        String subtitle = dashboardData.label("thisWeek");
        float spacing = WidgetLayouts.spacing;
        JSONObject dashboardJson = (JSONObject) dashboardData.json;
        // This stale check is the same rule as the dashboard date line, applied here to the
        // subtitle.
        if (Intrinsics.areEqual(dashboardJson.optString("state"), "ready") && !Intrinsics.areEqual(dashboardJson.optString("day"), LocalDate.now().toString())) {
            subtitle = dashboardData.label("stale");
        }
        WidgetContent.showSummaryCard(this.context, 2131230868, this.insights, title, subtitle, null, composer, 512, 32);
        SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
        SectionData sectionData = this.lift;
        JSONObject insightsJson = sectionData.json;
        // A missing count reads as 0, so a section without it shows the noInsights tag.
        if (insightsJson.optInt("count") == 0) {
            composer.L(-1060549721);
            WidgetContent.CategoryTag(dashboardData.label("noInsights"), this.insights, null, composer, 64, 4);
            composer.n(false);
        } else {
            composer.L(-1060470020);
            // The outer group opened above stays open until the second n(false) at the end of this
            // branch.
            r.f_2.b(SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion), 1, C.g_2.b(-280010535, new DashboardLambda(1, sectionData), composer), composer, 3072, 2);
            SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
            WidgetContent.showItemList(sectionData.week(), 0.0f, composer, 0, 2);
            // The lift and drain cards appear only when the value derived from elapsedMillis
            // exceeds 250. Otherwise the group with key -1072430719 stays empty.
            if (Float.compare(Glance.getHeight(this.elapsedMillis), 250) > 0) {
                composer.L(-1060089774);
                SpacerKt.Spacer(WidgetContent.bottomSpacer(), composer, 0, 0);
                JSONObject liftJson = insightsJson.optJSONObject("lift");
                TaskItem drainItem = null;
                TaskItem liftItem = liftJson != null ? new TaskItem(liftJson) : null;
                // The absent and present cases use adjacent keys, so both paths open exactly one
                // group and close it below.
                if (liftItem == null) {
                    composer.L(-1060043244);
                } else {
                    composer.L(-1060043243);
                    WidgetLayouts.renderTitledCard(dashboardData.label("lifts"), liftItem, "lime", composer, 448);
                }
                composer.n(false);
                JSONObject drainJson = insightsJson.optJSONObject("drain");
                if (drainJson != null) {
                    drainItem = new TaskItem(drainJson);
                }
                if (drainItem == null) {
                    composer.L(-1059977710);
                } else {
                    composer.L(-1059977709);
                    WidgetLayouts.renderTitledCard(dashboardData.label("drains"), drainItem, "coral", composer, 448);
                }
                composer.n(false);
            } else {
                composer.L(-1072430719);
            }
            // The first call closes the group opened at -1060089774 or -1072430719. The second
            // closes the group opened at -1060470020.
            composer.n(false);
            composer.n(false);
        }
        return Unit.INSTANCE;
    }
}
