package app.dashboard;

import android.content.Context;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import kotlin.Unit;

/**
 * Kind 0 wraps a DashboardSectionLambda in a group; kind 1 renders the today button.
 */
public final class SettingsContent implements n2.e_2 {

    public final int kind;

    public final Context context;

    public final DashboardData state;

    public SettingsContent(final DashboardData state, final Context context) {
        kind = 0;
        this.state = state;
        this.context = context;
    }

    /**
     * Argument order is the reverse of the kind 0 constructor, and that order is what picks the
     * kind.
     */
    public SettingsContent(final Context context, final DashboardData state, final int flags) {
        kind = 1;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object g(final Object composerArg, final Object i) {
        switch (kind) {
            case 0 -> {
                final v.k composer = (v.k) composerArg;
                // When the low two bits of the flags are 2 and composer.v() is true, drawing is
                // skipped.
                if ((((Integer) i).intValue() & 3) == 2 && composer.v()) {
                    composer.H();
                } else {
                    p1.v_2.a(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 1, 1,
                        C.g_2.b(-462639470,
                            new DashboardSectionLambda(state, context), composer), composer, 3072, 0);
                }
            }
            default -> {
                final v.k composer = (v.k) composerArg;

                // 1 | 64 gives a fixed value of 65, whatever flags were passed in.
                final int updatedFlags = v.l_2.A(1 | 64);
                WidgetContent.showTodayButton(context, state, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }

}
