/*
 * Draws the insights section by filling the available size with a column whose content is an
 * InsightsColumn built from the same context, palette, data, insights section and size.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import glance.Glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightsSectionLambda implements Function2<Composer, Integer, Unit> {
    public final Context context;
    public final DashboardData data;
    public final long size;
    public final AccentPalette palette;
    public final SectionData insights;

    /**
     * Only stores the arguments; the column lambda is created again on each invoke that renders.
     */
    public InsightsSectionLambda(Context context, AccentPalette palette, DashboardData data, SectionData insights, long size) {
        this.context = context;
        this.palette = palette;
        this.data = data;
        this.insights = insights;
        this.size = size;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Rendering is skipped only when the low two bits equal 2 and the composer is skipping. Every other
        // value renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The composable lambda key stays fixed, so the composer keeps the same group for the
            // column across recompositions.
            Glance.Column(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0, ComposableLambdaKt.composableLambda(composer, 576932577, true, new InsightsColumn(this.context, this.palette, this.data, this.insights, this.size)), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
