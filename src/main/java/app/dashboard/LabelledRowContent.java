package app.dashboard;

import android.content.Context;

import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.ActionKt;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.SpacerKt;

import glance.Glance;

import kotlin.Unit;

public final class LabelledRowContent implements n2.f_2 {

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
    public final Object f(final Object scope, final Object index, final Object i) {
        final u0.r_2 row = (u0.r_2) scope;
        final v.k composer = (v.k) index;
        // kind is passed as the dot's first argument, with a size of zero.
        WidgetContent.HueDot(kind, theme, 0.0F, composer, 64, 4);
        SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, 10), composer, 0, 0);
        // A kind 2 DetailContent shows url as the main line and title as the second line, so title
        // must not be null because its length is read.
        p1.v_2.a(row.a(), 0, 0, C.g_2.b(-167946118,
            new DetailContent(url, 2, title), composer), composer, 3072, 6);
        // The launch button appears only when label is non-null, and it opens label.
        if (label != null) {
            composer.L(1756996621);
            final GlanceModifier.Companion begin = GlanceModifier.Companion;
            final GlanceModifier fillMaxSize = Glance.size(begin, 34);
            final GlanceModifier perSide = Glance.cornerRadius(fillMaxSize, 11);
            final GlanceModifier background = BackgroundKt.background(perSide, Palettes.lavender);
            final GlanceModifier click = ActionKt.clickable(background, WidgetContent.launchIntent(
                context, label));

            BoxKt.Box(click, Alignment.Companion.getCenter(), WidgetContent.firstBlock, composer, 384, 0);
        } else {
            composer.L(1753223890);
        }
        composer.n(false);
        return Unit.INSTANCE;
    }

}
