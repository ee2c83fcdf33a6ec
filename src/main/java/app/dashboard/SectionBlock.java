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

    public final float weight;

    public final int mask;

    public final int changed;

    @SuppressWarnings("unchecked")
    public SectionBlock(final ArrayList cards, final float categoryTitle, final int categories, final int flags) {
        kind = 0;
        content = cards;
        weight = categoryTitle;
        mask = categories;
        changed = flags;
    }

    /**
     * Here the first argument goes to changed and the last to mask, so the icon resource arrives
     * as changed.
     */
    public SectionBlock(final int categories, final ColorProvider selection, final float size, final int changedFlags) {
        kind = 1;
        changed = categories;
        content = selection;
        weight = size;
        mask = changedFlags;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Unit invoke(final Composer composer, final Integer changedFlags) {
        switch (kind) {
            case 0 -> {
                final ArrayList cards = (ArrayList) content;

                // Bit 0 is forced on in mask; for example, a mask of 6 is passed as updateChangedFlags(7).
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(mask | 1);
                WidgetContent.showItemList(cards, weight, composer, updatedFlags, changed);
            }
            default -> {
                final ColorProvider painter = (ColorProvider) content;

                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(mask | 1);
                WidgetContent.showColoredIcon(changed, painter, weight, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }

}
