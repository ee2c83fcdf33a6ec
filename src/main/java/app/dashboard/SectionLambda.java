package app.dashboard;

import android.content.Context;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import kotlin.Unit;

public final class SectionLambda implements n2.e_2 {
    public final int tag;
    public final Context context;
    /**
     * Holds the section's AccentPalette despite its name.
     */
    public final AccentPalette key;
    public final DashboardData data;

    public SectionLambda(Context context, AccentPalette key, DashboardData data, int tag) {
        this.tag = tag;
        this.context = context;
        this.key = key;
        this.data = data;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        switch (tag) {
            case 0:
                {
                    v.k composer = (v.k) composerArg;
                    // When the low two bits of changed equal 2 and composer.v() is true, only
                    // composer.H() runs. The same check guards each case.
                    if ((((Integer) changedArg).intValue() & 3) == 2 && composer.v()) {
                        composer.H();
                    } else {
                        p1.v_2.a(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0,
                                C.g_2.b(1185176526, new SectionColumnContent(this.context, this.key, this.data, 0), composer), composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    v.k composer = (v.k) composerArg;
                    if ((((Integer) changedArg).intValue() & 3) == 2 && composer.v()) {
                        composer.H();
                    } else {
                        p1.v_2.a(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0,
                                C.g_2.b(1282383485, new SectionColumnContent(this.context, this.key, this.data, 1), composer), composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    v.k composer = (v.k) composerArg;
                    if ((((Integer) changedArg).intValue() & 3) == 2 && composer.v()) {
                        composer.H();
                    } else {
                        p1.v_2.a(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0,
                                C.g_2.b(-1403449343, new SectionColumnContent(this.context, this.key, this.data, 2), composer), composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
