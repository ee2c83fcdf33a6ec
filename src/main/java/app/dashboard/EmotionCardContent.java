/*
 * Draws a rounded mood card for a task as Glance content, in two stages chosen by kind. Kind 0 is
 * the outer card: a full-width rounded background in the palette's secondary color, with padding,
 * holding a row whose content is a kind 1 instance built from the same task, title and palette,
 * and followed by a small spacer. Kind 1 fills that row with the task's mood icon, the title label
 * and the task's own title, which takes the leftover width. The two constructors differ only in
 * parameter order and in the kind they set.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;

import glance.Glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class EmotionCardContent implements Function3<Object, Composer, Integer, Unit> {

    public final int kind;

    public final TaskItem model;

    public final String title;

    public final AccentPalette theme;

    public EmotionCardContent(final AccentPalette theme, final TaskItem model, final String title) {
        kind = 0;
        this.theme = theme;
        this.model = model;
        this.title = title;
    }

    public EmotionCardContent(final TaskItem model, final String title, final AccentPalette theme) {
        kind = 1;
        this.model = model;
        this.title = title;
        this.theme = theme;
    }

    @Override
    public final Unit invoke(final Object scope, final Composer composer, final Integer changed) {
        switch (kind) {
            case 0 -> {

                final int radiusDp = 14;
                final GlanceModifier.Companion begin = GlanceModifier.Companion;
                final GlanceModifier fillMaxWidth = SizeModifiersKt.fillMaxWidth(begin);
                final GlanceModifier rounded = Glance.cornerRadius(fillMaxWidth, radiusDp);
                final ColorProvider color = theme.secondary;
                final GlanceModifier background = BackgroundKt.background(rounded, color);
                final int horizontalDp = 10;
                final float spacingDp = 6;
                // Padding is 10 dp horizontally and 6 dp vertically, and the same 6 is reused for
                // the gap below the card.
                final GlanceModifier padded = Glance.padding(background, horizontalDp, spacingDp);
                Glance.Row(padded, 1, ComposableLambdaKt.composableLambda(composer, 824492308, true,
                    new EmotionCardContent(model, title, theme)), composer, 3072, 2);
                SpacerKt.Spacer(Glance.height(begin, spacingDp), composer, 0, 0);
            }
            default -> {
                final RowScope row = (RowScope) scope;

                final JSONObject jsonObject = model.json;

                // The mood icon is drawn at size 24 with a white tint; a missing emotion key is
                // passed on as null.
                WidgetContent.showMoodIcon(WidgetContent.optionalString(jsonObject, "emotion"), 24, Palettes.white, composer, 48, 0);
                SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, 8), composer, 0, 0);

                final int textSize = 12;
                final ColorProvider color = theme.tertiary;
                final TextStyle textStyle = WidgetContent.textStyle(color, TextUnitKt.getSp(textSize), false, 0, 28);
                // title is the label string given to the constructor, not the task's own title,
                // which follows after a 6 dp gap.
                TextKt.Text(title, null, textStyle, 1, composer, 3072, 2);
                SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, 6), composer, 0, 0);
                String str = WidgetContent.optionalString(jsonObject, "title");
                // A missing task title falls back to an empty string, so the weighted Text is
                // still emitted and the row layout stays the same.
                if (str == null) {
                    str = "";
                }
                // This style passes 5 and 8 as its last two arguments, unlike the 0 and 28 used
                // for the label before it.
                final TextStyle textStyle2 = WidgetContent.textStyle(theme.tertiary, TextUnitKt.getSp(textSize), false, 5, 8);
                TextKt.Text(str, row.defaultWeight(GlanceModifier.Companion), textStyle2, 1, composer, 3072, 0);
            }
        }
        return Unit.INSTANCE;
    }

}
