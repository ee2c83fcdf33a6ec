/*
 * Wraps one WidgetContent.HueDot call as Compose child content. It passes the stored icon, palette
 * and size, the stored changed value with bit 0 set, and the stored flags as the final argument.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedIconContent implements Function2<Composer, Integer, Unit> {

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
    public final Unit invoke(final Composer composer, final Integer changedFlags) {

        // Bit 0 is forced on, so a stored changed of 4 is passed on as 5 before
        // updateChangedFlags.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        WidgetContent.HueDot(iconRes, theme, size, composer, updatedFlags, flags);
        return Unit.INSTANCE;
    }

}
