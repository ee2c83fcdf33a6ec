/*
 * Provides two Compose child-content lambdas over the same dashboard state and context, chosen by
 * the constructor used. Kind 0 fills the available space with a Column whose content is a
 * DashboardSectionLambda. Kind 1 draws the today button through WidgetContent.showTodayButton.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import glance.Glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2<Composer, Integer, Unit> {

    public final int kind;

    public final Context context;

    public final DashboardData state;

    /**
     * The kind 0 constructor takes state first; the kind 1 constructor takes context first and
     * adds a flags argument.
     */
    public SettingsContent(final DashboardData state, final Context context) {
        kind = 0;
        this.state = state;
        this.context = context;
    }

    public SettingsContent(final Context context, final DashboardData state, final int flags) {
        kind = 1;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Unit invoke(final Composer composer, final Integer changed) {
        switch (kind) {
            case 0 -> {
                // When the low two bits of the flags are 2 and the composer is skipping, drawing is
                // skipped.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The section lambda receives the same state and context that this instance
                    // holds.
                    Glance.Column(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 1, 1,
                        ComposableLambdaKt.composableLambda(composer, -462639470, true,
                            new DashboardSectionLambda(state, context)), composer, 3072, 0);
                }
            }
            default -> {

                // 1 | 64 gives 65, which updateChangedFlags converts before showTodayButton
                // receives it.
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | 64);
                WidgetContent.showTodayButton(context, state, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }

}
