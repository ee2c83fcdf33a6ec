/*
 * A composable body written as a Function2 over a Composer and changed flags; kinds other than 3
 * draw nothing.
 */
package widget;

import androidx.compose.runtime.Composer;

import app.dashboard.DashboardData;
import app.dashboard.WidgetContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/** Kind 3 draws the check-in button's face from the data: today's mood, or an empty tile before it. */
public final class WidgetContentLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Object arg;

    public WidgetContentLambda(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Bits 0 and 1 of changed equal to 2, with a skipping composer, let the caller reuse the
        // last output; a caller passing 0 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 3) {
            DashboardData data = (DashboardData) arg;
            WidgetContent.showMoodIcon(WidgetContent.optionalString((JSONObject) data.json, "mood"), 44, null, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
