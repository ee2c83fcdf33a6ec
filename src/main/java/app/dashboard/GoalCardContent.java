package app.dashboard;

import android.content.Context;

import kotlin.Unit;

/**
 * Kind 0 shows a small title over a larger main text; kind 1 shows a tappable card for a task.
 */
public final class GoalCardContent implements n2.f_2 {

    public final int kind;

    public final Object model;

    public final Object context;

    public final AccentPalette theme;

    public GoalCardContent(final AccentPalette theme, final Context intent, final TaskItem task) {
        kind = 1;
        this.theme = theme;
        this.context = intent;
        this.model = task;
    }

    /**
     * For kind 0 the title is kept in context and the main text in model.
     */
    public GoalCardContent(final String title, final AccentPalette theme, final String mainText) {
        kind = 0;
        this.context = title;
        this.theme = theme;
        this.model = mainText;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object f(final Object scope, final Object composer, final Object i) {
        switch (kind) {
            case 0 -> {
                final String title = (String) context;
                final String mainText = (String) model;
                final v.k composer2 = (v.k) composer;

                final t0.a_2 neutral = theme.tertiary;
                // Both lines use the tertiary color, at 12 sp for the title and 17 sp for the main
                // text.
                r.r_2.e(
                    title, null,
                    WidgetContent.buildColorSpec(neutral, a.a_2.A(12), false, 0, 28),
                    1, composer2, 3072, 2
                );
                r.r_2.e(
                    mainText, null,
                    WidgetContent.buildColorSpec(neutral, a.a_2.A(17), false, 0, 28),
                    1, composer2, 3072, 2
                );
            }
            default -> {
                final Context intent = (Context) context;
                final TaskItem task = (TaskItem) model;
                final v.k composer2 = (v.k) composer;

                final int sizeDp = 14;
                final n0.i_2 begin = n0.i_2.a;
                final n0.k fillMaxWidth = r.r_2.i(begin);
                final n0.k perSide = p0.F_2.h(fillMaxWidth, sizeDp);
                final AccentPalette palette = theme;
                final n0.k background = a.a_2.d(perSide, palette.secondary);
                final int paddingDp = 10;
                final int paddingDp2 = 8;
                final n0.k perAxis = p1.y_2.t(background, paddingDp, paddingDp2);
                // Tapping any card opens this same fixed link, whatever the task is.
                final String str = "kinn://open/goals";
                final n0.k click = a.a_2.g(perAxis, WidgetContent.buildLaunchIntent(intent, str));
                // The card body is a kind 1 DetailContent built from the same palette and task.
                r.f_2.b(click, 1, C.g_2.b(1273276065,
                    new DetailContent(palette, task), composer2), composer2, 3072, 2);
                // A 6 dp spacer follows each card.
                p1.v_2.b(r.r_2.j(begin, 6), composer2, 0);
            }
        }
        return Unit.INSTANCE;
    }

}
