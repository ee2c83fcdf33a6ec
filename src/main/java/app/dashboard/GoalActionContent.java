/*
 * Wraps a single WidgetLayouts.renderHeader call as Compose child content. The context, title,
 * subtitle, hue, link and modifier are captured at construction and passed on in that same order
 * on every invoke.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoalActionContent implements Function2<Composer, Integer, Unit> {

    public final Context context;

    public final String link;

    public final String hue;

    public final String title;

    public final String subtitle;

    public final GlanceModifier modifier;

    public GoalActionContent(final Context context, final String title, final String subtitle, final String hue, final String link, final GlanceModifier modifier, final int changed) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.hue = hue;
        this.link = link;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(final Composer composer, final Integer changed) {

        // The fixed value 27649 goes through updateChangedFlags before renderHeader receives it,
        // whatever changed flags the caller gave.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(27649);
        WidgetLayouts.renderHeader(context, title, subtitle, hue, link, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
