package app.dashboard;

import kotlin.Unit;

/**
 * Draws a hue dot for the given resource and palette.
 */
public final class ThemedIconContent implements n2.e_2 {

    public final int iconRes;

    public final AccentPalette theme;

    public final float size;

    public final int changed;

    public final int flags;

    public ThemedIconContent(final int iconRes, final AccentPalette theme, final float size, final int changed, final int flags) {
        this.iconRes = iconRes;
        this.theme = theme;
        this.size = size;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object g(final Object composer, final Object i) {
        final v.k composer2 = (v.k) composer;

        // Bit 0 is forced on in changed, while flags is passed through unchanged as the last
        // argument.
        final int updatedFlags = v.l_2.A(changed | 1);
        WidgetContent.HueDot(iconRes, theme, size, composer2, updatedFlags, flags);
        return Unit.INSTANCE;
    }

}
