package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.glance.unit.ColorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws an icon at a fixed share of the given size in the clear color.
 */
public final class IconSizedContent implements Function2<Composer, Integer, Unit> {

    public final float fraction;

    public final int iconRes;

    public IconSizedContent(final float fraction, final int iconRes) {
        this.iconRes = iconRes;
        this.fraction = fraction;
    }

    @Override
    public final Unit invoke(final Composer composer, final Integer changed) {
        // When the low two bits of the flags are 2 and the composer is skipping, drawing is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final ColorProvider neutral = Palettes.clear;
            // The icon is 62% of fraction, so 40 gives 24.8.
            final float iconSize = fraction * 0.62f;
            WidgetContent.showColoredIcon(iconRes, neutral, iconSize, composer, 0);
        }
        return Unit.INSTANCE;
    }

}
