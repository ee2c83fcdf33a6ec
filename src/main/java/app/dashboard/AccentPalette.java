package app.dashboard;

/**
 * The constructor takes tertiary before surface, which differs from the field order.
 */
public final class AccentPalette {
    public final t0.a_2 primary;
    public final t0.a_2 secondary;
    public final t0.a_2 surface;
    public final t0.a_2 tertiary;

    public AccentPalette(t0.a_2 primary, t0.a_2 secondary, t0.a_2 tertiary, t0.a_2 surface) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.surface = surface;
    }
}
