package z0;

import androidx.glance.unit.Dimension;

/** Stand-in for Glance's Dimension under its short name: a is Expand, the space left over. */
public final class c_2 {
    public static final c_2 a = new c_2(Dimension.Expand.INSTANCE);

    public final Dimension dimension;

    private c_2(Dimension dimension) {
        this.dimension = dimension;
    }
}
