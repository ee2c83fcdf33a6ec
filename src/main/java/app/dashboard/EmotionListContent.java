package app.dashboard;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.TextKt;

import glance.Glance;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Kind 0 lays out a list of mood entries; any other kind renders the single MoodEntry held in
 * item, sized by padding.
 */
public final class EmotionListContent implements n2.f_2 {

    public final int kind;

    public final float padding;

    public final Object item;

    /**
     * The float argument is kept as padding and the first argument as item.
     */
    public EmotionListContent(final Object category, final float item, final int kind) {
        this.kind = kind;
        this.item = category;
        padding = item;
    }

    @Override
    public final Object f(final Object scope, final Object index, final Object i) {
        switch (kind) {
            case 0 -> {
                final ArrayList list = (ArrayList) item;
                final u0.r_2 row = (u0.r_2) scope;
                final v.k composer = (v.k) index;
                // Shows at most ten entries
                final List<MoodEntry> moodEntries = (List<MoodEntry>) CollectionsKt.take(list, 10);
                // Each entry is wrapped in a kind 1 instance with the same padding, so one class
                // draws both the row and each entry.
                for (final MoodEntry item : moodEntries) {
                    p1.v_2.a(row.a(), 0, 1, C.g_2.b(1477236100,
                        new EmotionListContent(item, padding, 1), composer),
                        composer, 3072, 2);
                }
            }
            default -> {
                final MoodEntry moodEntry = (MoodEntry) item;
                final v.k column = (v.k) index;
                WidgetContent.showMoodIcon(moodEntry.emotion,
                    padding,
                    null,
                    column,
                    0,
                    4);
                SpacerKt.Spacer(Glance.height(GlanceModifier.Companion, 3), column, 0, 0);
                // Today's entry uses lavender text and all others grey.
                TextKt.Text(moodEntry.label, null,
                    WidgetContent.buildColorSpec(moodEntry.isToday
                        ? Palettes.lavender
                        : Palettes.grey, TextUnitKt.getSp(11), false, 3, 12),
                    0, column, 0, 10);
            }
        }
        return Unit.INSTANCE;
    }

}
