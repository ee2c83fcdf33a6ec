/*
 * Lays out recent mood entries as a row of equal-width columns, with one instance per level: kind
 * 0 walks the list and kind 1 draws a single entry. Each kind 0 iteration builds a kind 1 instance
 * for its entry and hands it to a weighted Column, so the columns share the row width equally.
 * padding is passed down unchanged and becomes the mood icon size.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.TextKt;

import glance.Glance;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class EmotionListContent implements Function3<Object, Composer, Integer, Unit> {

    public final int kind;

    public final float padding;

    public final Object item;

    /**
     * For kind 0, item must be an ArrayList of MoodEntry; for any other kind, it must be a single
     * MoodEntry.
     */
    public EmotionListContent(final Object item, final float padding, final int kind) {
        this.kind = kind;
        this.item = item;
        this.padding = padding;
    }

    @Override
    public final Unit invoke(final Object scope, final Composer composer, final Integer changed) {
        switch (kind) {
            case 0 -> {
                final ArrayList list = (ArrayList) item;
                final RowScope row = (RowScope) scope;
                // Shows at most ten entries
                final List<MoodEntry> moodEntries = (List<MoodEntry>) CollectionsKt.take(list, 10);
                // Fewer than ten entries give fewer, wider columns, and an empty list draws
                // nothing.
                for (final MoodEntry item : moodEntries) {
                    Glance.Column(row.defaultWeight(GlanceModifier.Companion), 0, 1, ComposableLambdaKt.composableLambda(composer, 1477236100, true,
                        new EmotionListContent(item, padding, 1)),
                        composer, 3072, 2);
                }
            }
            default -> {
                final MoodEntry moodEntry = (MoodEntry) item;
                // padding is used as the icon size here, and null is passed in place of a tint
                // color.
                WidgetContent.showMoodIcon(moodEntry.emotion,
                    padding,
                    null,
                    composer,
                    0,
                    4);
                SpacerKt.Spacer(Glance.height(GlanceModifier.Companion, 3), composer, 0, 0);
                // Today's entry gets a lavender label and every other entry a grey one, which
                // marks the current day in the row.
                TextKt.Text(moodEntry.label, null,
                    WidgetContent.textStyle(moodEntry.isToday
                        ? Palettes.lavender
                        : Palettes.grey, TextUnitKt.getSp(11), false, 3, 12),
                    0, composer, 0, 10);
            }
        }
        return Unit.INSTANCE;
    }

}
