/*
 * Shows the first items of a list through a caller-given item lambda. When not all items fit, a
 * grey "+N" label stands for the rest. The visible limit is clamped to 1 through 10 at render
 * time, and the label takes one of those slots.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class OverflowListContent implements Function3<Object, Composer, Integer, Unit> {

    public final Object items;

    public final ComposableLambda itemContent;

    public final int maxVisible;

    /**
     * maxVisible is stored as given and is only clamped at render time.
     */
    public OverflowListContent(final int maxVisible, final List items, final ComposableLambda itemContent) {
        this.maxVisible = maxVisible;
        this.items = items;
        this.itemContent = itemContent;
    }

    @Override
    public final Unit invoke(final Object scope, final Composer composer, final Integer changed) {

        // A maxVisible of 0 or less becomes 1, and anything above 10 becomes 10.
        final int limit = RangesKt.coerceIn(maxVisible, 1, 10);
        // When the list overflows, one slot is left for the "+N" label
        final int count;
        // With limit 4 and 7 items, count is 3 and the label reads "+4"; with 4 items or fewer,
        // every item shows and no label appears. With limit 1, 1 - 1 gives 0, which is raised back
        // to 1.
        if (((List) items).size() > limit) {
            final int size = limit - 1;
            count = size >= 1 ? size : 1;
        } else {
            count = ((List) items).size();
        }
        // The items are emitted inside one replace group, so the optional label after them keeps a
        // stable position.
        composer.startReplaceGroup(1224672615);

        final List take = CollectionsKt.take((List) items, count);
        for (Object obj : take) {
            // Each item is passed to the lambda as its first argument, with changed flags 0.
            itemContent.invoke(obj, composer, 0);
        }
        composer.endReplaceGroup();
        if (((List) items).size() > count) {
            composer.startReplaceGroup(-689804935);

            final String str = "+" + (((List) items).size() - count);
            final int textSize = 13;
            final ColorProvider color = Palettes.greyText;
            final TextStyle textStyle = WidgetContent.textStyle(color, TextUnitKt.getSp(textSize), false, 0, 28);
            TextKt.Text(str, null, textStyle, 0, composer, 0, 10);
        } else {
            composer.startReplaceGroup(-693021650);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

}
