package app.dashboard;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

/**
 * Kind 0 renders a limited item list; kind 1 renders a hue card for one task.
 */
public final class ChipListContent implements n2.e_2 {

    public final Object model;

    public final Object context;

    public final int changed;

    public final int kind;

    /**
     * For kind 0 the list is kept in context, the limit in changed and the item content in model.
     */
    public ChipListContent(final List cards, final int maxVisible, final C.c_2 cards2, final int flags) {
        kind = 0;
        context = cards;
        changed = maxVisible;
        model = cards2;
    }

    public ChipListContent(final Context context, final TaskItem model, final int changed) {
        kind = 1;
        this.context = context;
        this.model = model;
        this.changed = changed;
    }

    @Override
    public final Object g(final Object composer, final Object i) {
        switch (kind) {
            case 0 -> {
                final C.c_2 cards2 = (C.c_2) model;

                // The flag value is fixed and does not depend on changed.
                final int updatedFlags = v.l_2.A(385);
                WidgetLayouts.renderItemList((List) context, changed, cards2, (v.k) composer, updatedFlags);
            }
            default -> {
                final Context context = (Context) this.context;
                final TaskItem model = (TaskItem) this.model;
                final v.k composer2 = (v.k) composer;

                // Bit 0 is forced on in changed before it is passed to the hue card.
                final int updatedFlags = v.l_2.A(changed | 1);
                WidgetLayouts.renderHueCard(context, model, composer2, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }

}
