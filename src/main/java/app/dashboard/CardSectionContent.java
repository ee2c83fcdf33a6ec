package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one tick item from the stored task, palette and texts; mainText is kept as subtitle.
 */
public final class CardSectionContent implements Function2<Composer, Integer, Unit> {

    public final AccentPalette theme;

    public final TaskItem model;

    public final String title;

    public final String subtitle;

    public CardSectionContent(final TaskItem context, final AccentPalette theme, final String title, final String mainText, final int flags) {
        this.theme = theme;
        this.model = context;
        this.title = title;
        this.subtitle = mainText;
    }

    @Override
    public final Unit invoke(final Composer composer, final Integer changed) {
        WidgetContent.showTickItem(model, theme,
            title, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(73));

        return Unit.INSTANCE;
    }

}
