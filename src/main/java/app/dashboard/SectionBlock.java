package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.unit.ColorProvider;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 holds a card list and renders it as an item list; kind 1 holds a ColorProvider value and renders
 * a colored icon.
 */
public final class SectionBlock implements Function2<Composer, Integer, Unit> {

    public final int kind;

    public final Object content;

    public final float size;

    public final int mask;

    public final int changed;

    @SuppressWarnings("unchecked")
    public SectionBlock(final ArrayList cards, final float size, final int flags, final int defaults) {
        kind = 0;
        content = cards;
        this.size = size;
        mask = flags;
        changed = defaults;
    }

    /**
     * Here the first argument goes to changed and the last to mask, so the icon resource arrives
     * as changed.
     */
    public SectionBlock(final int icon, final ColorProvider color, final float size, final int flags) {
        kind = 1;
        changed = icon;
        content = color;
        this.size = size;
        mask = flags;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Unit invoke(final Composer composer, final Integer changedFlags) {
        switch (kind) {
            case 0 -> {
                final ArrayList cards = (ArrayList) content;

                // Bit 0 is forced on in mask; for example, a mask of 6 is passed on as 7.
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(mask | 1);
                WidgetContent.showItemList(cards, size, composer, updatedFlags, changed);
            }
            default -> {
                final ColorProvider color = (ColorProvider) content;

                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(mask | 1);
                WidgetContent.showColoredIcon(changed, color, size, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }

}
