package u0;

import androidx.glance.layout.HeightModifier;

/** Stand-in for Glance's height modifier under its short name, for the dimension given. */
public final class m_2 extends n0.k {
    public m_2(z0.c_2 height) {
        super(new HeightModifier(height.dimension));
    }
}
