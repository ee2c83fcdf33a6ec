package widget;

import app.dashboard.DashboardData;
import app.dashboard.WidgetContent;

import kotlin.Unit;

import org.json.JSONObject;

/** Kind 3 draws the check-in button's face from the data: today's mood, or an empty tile before it. */
public final class WidgetContentLambda implements n2.e_2 {
    public final int kind;
    public final Object arg;

    public WidgetContentLambda(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        v.k composer = (v.k) composerArg;
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.v()) {
            composer.H();
        } else if (kind == 3) {
            DashboardData data = (DashboardData) arg;
            WidgetContent.showMoodIcon(WidgetContent.optionalString((JSONObject) data.json, "mood"), 44, null, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
