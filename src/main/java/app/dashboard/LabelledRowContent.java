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

    public final int kind;

    public final AccentPalette theme;

    public final Context context;

    public final String label;

    public final String url;

    public final String title;

    /**
     * The constructor renames its arguments: title is stored as label, accent as context, context
     * as url, and title2 as title.
     */
    public LabelledRowContent(final int kind, final AccentPalette theme, final String title, final Context accent, final String context, final String title2) {
        this.kind = kind;
        this.theme = theme;
        this.label = title;
        this.context = accent;
        this.url = context;
        this.title = title2;
    }

    @Override
    public final Unit invoke(final Object scope, final Composer composer, final Integer changed) {
        final RowScope row = (RowScope) scope;
        // kind is passed as the dot's first argument, with a size of zero.
        WidgetContent.HueDot(kind, theme, 0.0F, composer, 64, 4);
        SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, 10), composer, 0, 0);
        // A kind 2 DetailContent shows url as the main line and title as the second line, so title
        // must not be null because its length is read.
        Glance.Column(row.defaultWeight(GlanceModifier.Companion), 0, 0, ComposableLambdaKt.composableLambda(composer, -167946118, true,
            new DetailContent(url, 2, title)), composer, 3072, 6);
        // The launch button appears only when label is non-null, and it opens label.
        if (label != null) {
            composer.startReplaceGroup(1756996621);
            final GlanceModifier.Companion begin = GlanceModifier.Companion;
            final GlanceModifier fillMaxSize = Glance.size(begin, 34);
            final GlanceModifier perSide = Glance.cornerRadius(fillMaxSize, 11);
            final GlanceModifier background = BackgroundKt.background(perSide, Palettes.lavender);
            final GlanceModifier click = ActionKt.clickable(background, WidgetContent.launchIntent(
                context, label));

            BoxKt.Box(click, Alignment.Companion.getCenter(), WidgetContent.firstBlock, composer, 384, 0);
        } else {
            composer.startReplaceGroup(1753223890);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

}
