package app.dashboard;

import android.content.Context;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import kotlin.Unit;

/**
 * Wraps InsightsColumn so that a full-width column is emitted on each call.
 */
public final class InsightsSectionLambda implements n2.e_2 {
    public final Context context;
    public final DashboardData data;
    public final long elapsedMillis;
    public final AccentPalette insights;
    public final SectionData lift;

    public InsightsSectionLambda(Context context, AccentPalette insights, DashboardData data, SectionData lift, long elapsedMillis) {
        this.context = context;
        this.insights = insights;
        this.data = data;
        this.lift = lift;
        this.elapsedMillis = elapsedMillis;
    }

    @Override // n2.e_2
    public final Object g(Object first, Object second) {
        v.k composer = (v.k) first;
        // Rendering is skipped only when the low two bits equal 2 and v() is true. Every other
        // value renders.
        if ((((Integer) second).intValue() & 3) != 2 || !composer.v()) {
            p1.v_2.a(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0, C.g_2.b(576932577, new InsightsColumn(this.context, this.insights, this.data, this.lift, this.elapsedMillis), composer), composer, 3072, 6);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
