package app.dashboard;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Kind 0 draws the card frame and nests a kind 1 instance for the body; kind 1 draws the mood
 * icon, the title and the task title.
 */
public final class EmotionCardContent implements n2.f_2 {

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

    /**
     * The two constructors differ only in argument order, and that order picks the kind, so
     * swapping the arguments changes what is rendered.
     */
    public EmotionCardContent(final TaskItem model, final String title, final AccentPalette theme) {
        kind = 1;
        this.model = model;
        this.title = title;
        this.theme = theme;
    }

    @Override
    public final Object f(final Object scope, final Object index, final Object i) {
        switch (kind) {
            case 0 -> {
                final v.k composer = (v.k) index;

                final int sizeDp = 14;
                final n0.i_2 begin = n0.i_2.a;
                final n0.k fillMaxWidth = r.r_2.i(begin);
                final n0.k perSide = p0.F_2.h(fillMaxWidth, sizeDp);
                final t0.a_2 neutral = theme.secondary;
                final n0.k background = a.a_2.d(perSide, neutral);
                final int axis = 10;
                final float dimenDp = 6;
                // The 6 value is used both as the second padding argument and as the height of the
                // spacer below the card.
                final n0.k perAxis = p1.y_2.t(background, axis, dimenDp);
                r.f_2.b(perAxis, 1, C.g_2.b(824492308,
                    new EmotionCardContent(model, title, theme), composer), composer, 3072, 2);
                p1.v_2.b(r.r_2.j(begin, dimenDp), composer, 0);
            }
            default -> {
                final u0.r_2 row = (u0.r_2) scope;
                final v.k composer = (v.k) index;

                final JSONObject jsonObject = model.json;

                // The emotion string is passed on as read, including null when the key is absent.
                WidgetContent.showMoodIcon(WidgetContent.optionalString(jsonObject, "emotion"), 24, Palettes.white, composer, 48, 0);
                p1.v_2.b(r.r_2.q(n0.i_2.a, 8), composer, 0);

                final int textSize = 12;
                final t0.a_2 neutral = theme.tertiary;
                final y0.g_2 textStyle = WidgetContent.buildColorSpec(neutral, a.a_2.A(textSize), false, 0, 28);
                r.r_2.e(title, null, textStyle, 1, composer, 3072, 2);
                p1.v_2.b(r.r_2.q(n0.i_2.a, 6), composer, 0);
                String str = WidgetContent.optionalString(jsonObject, "title");
                // A missing task title renders as empty text.
                if (str == null) {
                    str = "";
                }
                // The task title uses the same color and size as the label but different trailing
                // style arguments.
                final y0.g_2 textStyle2 = WidgetContent.buildColorSpec(theme.tertiary, a.a_2.A(textSize), false, 5, 8);
                r.r_2.e(str, row.a(), textStyle2, 1, composer, 3072, 0);
            }
        }
        return Unit.INSTANCE;
    }

}
