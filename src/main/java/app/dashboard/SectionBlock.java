package app.dashboard;

import androidx.glance.unit.ColorProvider;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Kind 0 holds a card list and renders it as an item list; kind 1 holds a ColorProvider value and renders
 * a colored icon.
 */
public final class SectionBlock implements n2.e_2 {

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
    public final Object g(final Object composer, final Object i) {
        switch (kind) {
            case 0 -> {
                final ArrayList cards = (ArrayList) content;
                final v.k composer2 = (v.k) composer;

                // Bit 0 is forced on in mask; for example, a mask of 6 is passed as A(7).
                final int updatedFlags = v.l_2.A(mask | 1);
                WidgetContent.showItemList(cards, weight, composer2, updatedFlags, changed);
            }
            default -> {
                final ColorProvider painter = (ColorProvider) content;
                final v.k composer2 = (v.k) composer;

                final int updatedFlags = v.l_2.A(mask | 1);
                WidgetContent.showColoredIcon(changed, painter, weight, composer2, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }

}
