package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.ActionKt;
import androidx.glance.layout.SizeModifiersKt;

import glance.Glance;

import java.util.List;

/** Layout sizes and the shared card and list renderers of the dashboard widget. */
public abstract class WidgetLayouts {
    /** Height of one detail row. */
    public static final float rowHeight;
    /** Height of one goal card. */
    public static final float cardHeight;
    /** Space taken by a section's header above its list. */
    public static final float headerHeight;
    /** Space taken by the chrome around the details list. */
    public static final float chromePadding;
    /** Space the insights block needs. */
    public static final float insightsHeight;

    static {
        rowHeight = 42;
        cardHeight = 54;
        float topHeight = 28;
        float padding = 10;
        // 44 + 28 + 10 = 82. The section lists subtract this before dividing by a row or card
        // size.
        headerHeight = 44 + topHeight + padding;
        // 28 + 42 + 10 + 59 = 139. DetailsColumnContent subtracts a further 10 on top of this.
        chromePadding = topHeight + rowHeight + padding + 59;
        insightsHeight = 50;
    }

    /** Renders an item as a card tinted with its own hue, falling back to lilac. */
    public static final void renderHueCard(Context context, TaskItem taskItem, Composer composer, int changed) {
        composer.startRestartGroup(123939387);
        int dirty;
        // Bits 0x6 of changed belong to context. When the caller left them clear, they become 4 if
        // changedInstance(context) is true, else 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(context) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // taskItem's bits (0x30) are filled the same way, using changedInstance when bit 0x40 is
        // set and changed otherwise. Only a 0x13-masked value of 18 while the composer skips leads
        // to skipToGroupEnd() instead of the card.
        if ((((changed & 0x30) == 0
                ? dirty | (((changed & 0x40) == 0 ? composer.changed(taskItem) : composer.changedInstance(taskItem)) ? 32 : 16)
                : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String hue = WidgetContent.optionalString(taskItem.json, "hue");
            AccentPalette accent = Palettes.paletteFor(hue == null ? "lilac" : hue);
            Glance.Column(null, 0, 0, ComposableLambdaKt.composableLambda(composer, 818736773, true, new GoalCardContent(accent, context, taskItem)), composer, 3072, 7);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The stored lambda gets the caller's changed value, not the derived bits.
            scope.updateScope(new ChipListContent(context, taskItem, changed));
        }
    }

    /** Renders an item as a card tinted with the given hue. */
    public static final void renderTitledCard(String label, TaskItem taskItem, String hue, Composer composer, int changed) {
        composer.startRestartGroup(-2046136902);
        // hue adds no bits of its own. The test needs the 0x93-masked value to equal 146 (0x92).
        if ((((composer.changed(label) ? 4 : 2) | changed | (composer.changedInstance(taskItem) ? 32 : 16)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AccentPalette accent = Palettes.paletteFor(hue);
            Glance.Column(null, 0, 0, ComposableLambdaKt.composableLambda(composer, -899561552, true, new EmotionCardContent(accent, taskItem, label)), composer, 3072, 7);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WidgetLambda(label, taskItem, hue, changed, 5));
        }
    }

    /** Renders up to maxVisible items through the given item content. */
    public static final void renderItemList(List list, int maxVisible, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(1746078654);
        if ((((composer.changedInstance(list) ? 4 : 2) | changed | (composer.changed(maxVisible) ? 32 : 16)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Glance.Column(SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion), 0, 0, ComposableLambdaKt.composableLambda(composer, -1446768716, true, new OverflowListContent(maxVisible, list, content)), composer, 3072, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipListContent(list, maxVisible, content, changed));
        }
    }

    /** Renders a tinted header card that opens the given link when tapped. */
    public static final void renderHeader(Context context, String title, String subtitle, String hue, String link,
            GlanceModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1387328118);
        // hue and link add no bits here. The test compares the 0x12493-masked value with 74898
        // (0x12492).
        if (((changed | (composer.changedInstance(context) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128)
                | (composer.changed(modifier) ? 131072 : 65536)) & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AccentPalette accent = Palettes.paletteFor(hue);
            Glance.Column(ActionKt.clickable(Glance.padding(BackgroundKt.background(Glance.cornerRadius(modifier, 16), accent.secondary), 12, 10),
                    WidgetContent.launchIntent(context, link)), 0, 0,
                    ComposableLambdaKt.composableLambda(composer, 78976256, true, new GoalCardContent(title, accent, subtitle)), composer, 3072, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GoalActionContent(context, title, subtitle, hue, link, modifier, changed));
        }
    }
}
