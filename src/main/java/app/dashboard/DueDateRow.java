/*
 * Draws one task row inside a Glance row: the tick item, the title taking the free width, then an
 * optional due-date label and an optional streak counter. The due label comes from the day gap
 * between today and dueDate. It appears only for unfinished tasks, and only when both dayLabels
 * and dueDate are set. Each optional part sits in its own replace group, so Compose can tell the
 * parts apart as they appear or disappear.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;

import dev.lantero.kinn.R;

import glance.Glance;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class DueDateRow implements Function3<Object, Composer, Integer, Unit> {

    public final TaskItem model;

    public final AccentPalette theme;

    public final boolean hasStreak;

    public final AppBundleConfig dayLabels;

    public final LocalDate dueDate;

    public final String day;

    public final String widget;

    public DueDateRow(final TaskItem model, final AccentPalette theme, final String day, final String widget, final AppBundleConfig dayLabels, final LocalDate dueDate, final boolean hasStreak) {
        this.model = model;
        this.theme = theme;
        this.day = day;
        this.widget = widget;
        this.dayLabels = dayLabels;
        this.dueDate = dueDate;
        this.hasStreak = hasStreak;
    }

    @Override
    public final Unit invoke(final Object scope, final Composer composer, final Integer changed) {
        final RowScope row = (RowScope) scope;
        // The tick item gets the fixed flags 72, not the changed value this lambda receives.
        WidgetContent.showTickItem(model, theme, day, widget,
            composer, 72);
        final ColorProvider color = theme.tertiary;
        final float spacingDp = 6;
        SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, spacingDp), composer, 0, 0);
        final JSONObject jsonObject = model.json;
        String title = WidgetContent.optionalString(jsonObject, "title");
        if (title == null) {
            title = "";
        }
        // Done tasks pass true as the third textStyle argument; every other text in this row
        // passes false.
        final TextStyle textStyle = WidgetContent.textStyle(color, TextUnitKt.getSp(13), model.isDone(), 0, 20);
        TextKt.Text(title, row.defaultWeight(GlanceModifier.Companion), textStyle, 1, composer, 3072, 0);
        final AppBundleConfig dayLabels = this.dayLabels;
        if (dayLabels != null && dueDate != null && !model.isDone()) {
            // Each branch opens one group with its own key, and the shared endReplaceGroup after the
            // if closes it, so keep exactly one startReplaceGroup per branch.
            composer.startReplaceGroup(-488455688);
            SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, spacingDp), composer, 0, 0);
            final LocalDate dueDate = this.dueDate;
            // A due date before today counts as overdue, which selects the coral label color
            // below.
            final boolean overdue = dueDate.isBefore(LocalDate.now());
            // DAYS.between is positive for future dates, so a due date three days ahead gives 3
            // and one two days back gives -2.
            final long days = ChronoUnit.DAYS.between(LocalDate.now(), dueDate);
            // Past, today and tomorrow use the configured labels; within a week the weekday, else the date
            final String dueLabel;
            if (days < 0) {
                dueLabel = dayLabels.aotLibrary;
            } else if (days == 0) {
                dueLabel = dayLabels.assetsDir;
            } else if (days == 1) {
                dueLabel = dayLabels.basePath;
            } else if (days < 7) {
                // Gaps of 2 to 6 days show the short weekday name, formatted in the default
                // locale.
                dueLabel = dueDate.format(DateTimeFormatter.ofPattern("EEE"));
            } else {
                // Gaps of seven days or more show the day number followed by the short month name.
                dueLabel = dueDate.format(DateTimeFormatter.ofPattern("d MMM"));
            }

            // Overdue labels use the coral palette's surface color; every other label keeps the
            // row's tertiary color.
            final ColorProvider labelColor = overdue ? Palettes.paletteFor("coral").surface : color;
            final int textSize = 12;
            TextKt.Text(dueLabel, null, WidgetContent.textStyle(labelColor,
                TextUnitKt.getSp(textSize), false, 0, 28), 1, composer, 3072, 2);
        } else {
            composer.startReplaceGroup(-495117774);
        }
        composer.endReplaceGroup();
        // The streak shows only from 2 upward. A streak of 1 draws nothing, and so does a missing
        // key, which optInt reads as 0.
        if (hasStreak && jsonObject.optInt("streak") > 1) {
            composer.startReplaceGroup(-488137380);
            SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, spacingDp), composer, 0, 0);
            WidgetContent.showColoredIcon(
                R.drawable.ic_streak,
                color,
                15,
                composer,
                384
            );
            final int textSize = 12;
            TextKt.Text(String.valueOf(jsonObject.optInt("streak")), null,
                WidgetContent.textStyle(color, TextUnitKt.getSp(textSize), false, 0, 28),
                1, composer, 3072, 2);
        } else {
            composer.startReplaceGroup(-495117774);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

}
