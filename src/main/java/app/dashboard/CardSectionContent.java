package app.dashboard;

import kotlin.Unit;

/**
 * Renders one tick item from the stored task, palette and texts; mainText is kept as subtitle.
 */
public final class CardSectionContent implements n2.e_2 {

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
    public final Object g(final Object composer, final Object i) {
        final v.k composer2 = (v.k) composer;
        WidgetContent.showTickItem(model, theme,
            title, subtitle, composer2, v.l_2.A(73));

        return Unit.INSTANCE;
    }

}
