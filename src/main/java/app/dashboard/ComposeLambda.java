package app.dashboard;

import android.content.Context;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import kotlin.Unit;

import p0.X0_2;

/**
 * The body is chosen by tag. Tag 0 lays out the details column; any other tag hands timestamp and
 * content to p0.F_2.a.
 */
public final class ComposeLambda implements n2.e_2 {
    public final int tag;
    public final Object owner;
    public final long timestamp;
    /**
     * Holds a Context for tag 0 and an n2.e_2 for every other tag.
     */
    public final Object context;

    public ComposeLambda(Object owner, long timestamp, Object context, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.timestamp = timestamp;
        this.context = context;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        switch (tag) {
            case 0:
                {
                    DashboardData state = (DashboardData) owner;
                    Context context = (Context) this.context;
                    v.k composer = (v.k) composerArg;
                    // When the low two bits of changed equal 2 and composer.v() is true, only
                    // composer.H() runs.
                    if ((((Integer) changedArg).intValue() & 3) == 2 && composer.v()) {
                        composer.H();
                    } else {
                        p1.v_2.a(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0,
                                C.g_2.b(-1517911251, new DetailsColumnContent(state, timestamp, context), composer), composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    n2.e_2 content = (n2.e_2) this.context;
                    v.k composer = (v.k) composerArg;
                    if ((((Integer) changedArg).intValue() & 3) == 2 && composer.v()) {
                        composer.H();
                    } else {
                        X0_2 defaults = X0_2.a;
                        p0.F_2.a(0, timestamp, content, defaults, composer);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
