/*
 * Builds a clickable goal card for a task, in two levels chosen by kind. Kind 1 draws a full-width
 * rounded card in the palette's secondary color, makes it open the goals link on tap, and fills
 * its row with a kind 1 DetailContent for the task. Kind 0 instead draws two stacked texts, a
 * small title over a larger main line, both in the palette's tertiary color. The untyped fields
 * context and model hold a Context and a TaskItem for kind 1, but two Strings for kind 0.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.ActionKt;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.TextKt;
import androidx.glance.unit.ColorProvider;

import glance.Glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GoalCardContent implements Function3<Object, Composer, Integer, Unit> {

    public final int kind;

    public final Object model;

    public final Object context;

    public final AccentPalette theme;

    public GoalCardContent(final AccentPalette theme, final Context context, final TaskItem task) {
        kind = 1;
        this.theme = theme;
        this.context = context;
        this.model = task;
    }

    /**
     * The text-only constructor (kind 0) keeps the title in context and the main text in model.
     */
    public GoalCardContent(final String title, final AccentPalette theme, final String mainText) {
        kind = 0;
        this.context = title;
        this.theme = theme;
        this.model = mainText;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Unit invoke(final Object scope, final Composer composer, final Integer changed) {
        switch (kind) {
            case 0 -> {
                final String title = (String) context;
                final String mainText = (String) model;

                final ColorProvider color = theme.tertiary;
                // The title is 12 sp and the main text 17 sp, so the smaller label sits above a
                // larger value.
                TextKt.Text(
                    title, null,
                    WidgetContent.textStyle(color, TextUnitKt.getSp(12), false, 0, 28),
                    1, composer, 3072, 2
                );
                TextKt.Text(
                    mainText, null,
                    WidgetContent.textStyle(color, TextUnitKt.getSp(17), false, 0, 28),
                    1, composer, 3072, 2
                );
            }
            default -> {
                final Context context = (Context) this.context;
                final TaskItem task = (TaskItem) model;

                final int radiusDp = 14;
                final GlanceModifier.Companion begin = GlanceModifier.Companion;
                final GlanceModifier fillMaxWidth = SizeModifiersKt.fillMaxWidth(begin);
                final GlanceModifier rounded = Glance.cornerRadius(fillMaxWidth, radiusDp);
                final AccentPalette palette = theme;
                final GlanceModifier background = BackgroundKt.background(rounded, palette.secondary);
                final int horizontalDp = 10;
                final int verticalDp = 8;
                // Padding is 10 dp horizontally and 8 dp vertically inside the rounded background.
                final GlanceModifier padded = Glance.padding(background, horizontalDp, verticalDp);
                final String link = "kinn://open/goals";
                // Tapping anywhere on the padded card launches the goals link through
                // WidgetContent.launchIntent.
                final GlanceModifier click = ActionKt.clickable(padded, WidgetContent.launchIntent(context, link));
                // The row content is a kind 1 DetailContent, which adds the goal dot, the task
                // text and an optional mood icon.
                Glance.Row(click, 1, ComposableLambdaKt.composableLambda(composer, 1273276065, true,
                    new DetailContent(palette, task)), composer, 3072, 2);
                // A 6 dp spacer separates this card from whatever is drawn after it.
                SpacerKt.Spacer(Glance.height(begin, 6), composer, 0, 0);
            }
        }
        return Unit.INSTANCE;
    }

}
