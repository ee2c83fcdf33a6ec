package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoalActionContent implements Function2<Composer, Integer, Unit> {

    public final Context context;

    public final String url;

    public final String label;

    public final String title;

    public final String subtitle;

    public final GlanceModifier onClick;

    /**
     * message becomes label and message2 becomes url, and they are passed to renderHeader in that
     * order.
     */
    public GoalActionContent(final Context context, final String title, final String subtitle, final String message, final String message2, final GlanceModifier modifier, final int requestCode) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.label = message;
        this.url = message2;
        this.onClick = modifier;
    }

    @Override
    public final Unit invoke(final Composer composer, final Integer changed) {

        // The flag value is fixed and does not depend on the incoming change bits.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(27649);
        WidgetLayouts.renderHeader(context, title, subtitle, label, url, onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
