/*
 * Wraps one call to WidgetContent.showTickItem as a Compose lambda that takes a composer and
 * changed flags, so a parent layout can pass the tick item as child content. The task, palette,
 * day and widget values are captured once at construction and forwarded unchanged each time invoke
 * runs.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one tick item from the stored task, palette, day and widget kind.
 */
public final class CardSectionContent implements Function2<Composer, Integer, Unit> {

    public final AccentPalette theme;

    public final TaskItem model;

    public final String day;

    public final String widget;

    public CardSectionContent(final TaskItem model, final AccentPalette theme, final String day, final String widget, final int flags) {
        this.theme = theme;
        this.model = model;
        this.day = day;
        this.widget = widget;
    }

    @Override
    public final Unit invoke(final Composer composer, final Integer changed) {
        // The flags passed on are a fixed value run through updateChangedFlags, not the changed
        // argument this lambda receives.
        WidgetContent.showTickItem(model, theme,
            day, widget, composer, RecomposeScopeImplKt.updateChangedFlags(73));

        return Unit.INSTANCE;
    }

}
