package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.glance.unit.ColorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws an icon at a fixed share of the given size in the clear color.
 */
public final class IconSizedContent implements Function2<Composer, Integer, Unit> {

    public final float size;

    public final int iconRes;

    public IconSizedContent(final float size, final int iconRes) {
        this.iconRes = iconRes;
        this.size = size;
    }

    @Override
    public final Unit invoke(final Composer composer, final Integer changed) {
        // When the low two bits of the flags are 2 and the composer is skipping, drawing is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final ColorProvider color = Palettes.clear;
            // The icon is 62% of size, so 40 gives 24.8.
            final float iconSize = size * 0.62f;
            WidgetContent.showColoredIcon(iconRes, color, iconSize, composer, 0);
        }
        return Unit.INSTANCE;
    }

}
