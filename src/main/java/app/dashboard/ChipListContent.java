/*
 * One Function2 class stands for two different child-content lambdas, chosen by kind at
 * construction. Kind 0 draws a list through WidgetLayouts.renderItemList, and kind 1 draws a hue
 * card through WidgetLayouts.renderHueCard. The Object-typed fields model and context are reused
 * by both shapes, so their meaning depends on kind, and invoke casts them back.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipListContent implements Function2<Composer, Integer, Unit> {

    public final Object model;

    public final Object context;

    public final int changed;

    public final int kind;

    /**
     * Kind 0 keeps the item list in context, maxVisible in changed and the item lambda in model.
     */
    public ChipListContent(final List items, final int maxVisible, final ComposableLambda itemContent, final int flags) {
        kind = 0;
        context = items;
        changed = maxVisible;
        model = itemContent;
    }

    /**
     * Kind 1 keeps the composer flags in changed; invoke later passes them on with bit 0 set.
     */
    public ChipListContent(final Context context, final TaskItem model, final int changed) {
        kind = 1;
        this.context = context;
        this.model = model;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(final Composer composer, final Integer changedFlags) {
        // Any kind other than 0 takes the hue-card branch, so its casts assume the kind 1
        // constructor was used.
        switch (kind) {
            case 0 -> {
                final ComposableLambda itemContent = (ComposableLambda) model;

                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                WidgetLayouts.renderItemList((List) context, changed, itemContent, composer, updatedFlags);
            }
            default -> {
                final Context context = (Context) this.context;
                final TaskItem model = (TaskItem) this.model;

                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WidgetLayouts.renderHueCard(context, model, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }

}
