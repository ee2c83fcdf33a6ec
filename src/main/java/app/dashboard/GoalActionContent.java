package app.dashboard;

import android.content.Context;

import androidx.glance.GlanceModifier;

import kotlin.Unit;

public final class GoalActionContent implements n2.e_2 {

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
    public final Object g(final Object composer, final Object i) {
        final v.k composer2 = (v.k) composer;

        // The flag value is fixed and does not depend on the incoming change bits.
        final int updatedFlags = v.l_2.A(27649);
        WidgetLayouts.renderHeader(context, title, subtitle, label, url, onClick, composer2, updatedFlags);
        return Unit.INSTANCE;
    }

}
