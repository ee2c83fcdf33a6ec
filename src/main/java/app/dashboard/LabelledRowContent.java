package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.ActionKt;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SpacerKt;

import glance.Glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LabelledRowContent implements Function3<Object, Composer, Integer, Unit> {

    public final int icon;

    public final AccentPalette theme;

    public final Context context;

    public final String link;

    public final String title;

    public final String subtitle;

    public LabelledRowContent(final int icon, final AccentPalette theme, final String link, final Context context, final String title, final String subtitle) {
        this.icon = icon;
        this.theme = theme;
        this.link = link;
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Unit invoke(final Object scope, final Composer composer, final Integer changed) {
        final RowScope row = (RowScope) scope;
        // icon is passed as the dot's first argument, with a size of zero.
        WidgetContent.HueDot(icon, theme, 0.0F, composer, 64, 4);
        SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, 10), composer, 0, 0);
        // A kind 2 DetailContent shows title as the main line and subtitle as the second line, so
        // subtitle must not be null because its length is read.
        Glance.Column(row.defaultWeight(GlanceModifier.Companion), 0, 0, ComposableLambdaKt.composableLambda(composer, -167946118, true,
            new DetailContent(title, 2, subtitle)), composer, 3072, 6);
        // The launch button appears only when link is non-null, and it opens link.
        if (link != null) {
            composer.startReplaceGroup(1756996621);
            final GlanceModifier.Companion begin = GlanceModifier.Companion;
            final GlanceModifier sized = Glance.size(begin, 34);
            final GlanceModifier rounded = Glance.cornerRadius(sized, 11);
            final GlanceModifier background = BackgroundKt.background(rounded, Palettes.lavender);
            final GlanceModifier click = ActionKt.clickable(background, WidgetContent.launchIntent(
                context, link));

            BoxKt.Box(click, Alignment.Companion.getCenter(), WidgetContent.launchButtonIcon, composer, 384, 0);
        } else {
            composer.startReplaceGroup(1753223890);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

}
