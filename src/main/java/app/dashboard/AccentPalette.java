/*
 * Immutable holder for the four accent colours of one named palette, each a ColorProvider;
 * Palettes builds every instance and widgets read the fields directly.
 */
package app.dashboard;

import androidx.glance.unit.ColorProvider;

public final class AccentPalette {
    public final ColorProvider primary;
    public final ColorProvider secondary;
    public final ColorProvider surface;
    public final ColorProvider tertiary;

    /**
     * The parameters come in the order primary, secondary, tertiary, surface, which differs from
     * the field order, so callers must pass tertiary third.
     */
    public AccentPalette(ColorProvider primary, ColorProvider secondary, ColorProvider tertiary, ColorProvider surface) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.surface = surface;
    }
}
