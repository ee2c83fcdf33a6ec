package app.dashboard;

import androidx.glance.unit.ColorProvider;

import kotlin.Unit;

/**
 * Draws an icon at a fixed share of the given size in the clear color.
 */
public final class IconSizedContent implements n2.e_2 {

    public final float fraction;

    public final int iconRes;

    public IconSizedContent(final float fraction, final int iconRes) {
        this.iconRes = iconRes;
        this.fraction = fraction;
    }

    @Override
    public final Object g(final Object composer, final Object i) {
        final v.k composer2 = (v.k) composer;
        // When the low two bits of the flags are 2 and composer2.v() is true, drawing is skipped.
        if ((((Integer) i).intValue() & 3) == 2 && composer2.v()) {
            composer2.H();
        } else {
            final ColorProvider neutral = Palettes.clear;
            // The icon is 62% of fraction, so 40 gives 24.8.
            final float iconSize = fraction * 0.62f;
            WidgetContent.showColoredIcon(iconRes, neutral, iconSize, composer2, 0);
        }
        return Unit.INSTANCE;
    }

}
