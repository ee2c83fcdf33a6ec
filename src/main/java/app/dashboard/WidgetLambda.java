/*
 * Adapts several composable calls to a composable lambda with no arguments, choosing by tag what
 * to run with three untyped stored objects. Tags 0 to 2, 6 and any unlisted tag call
 * DashboardWidget.content with a stored context and DashboardData. Tag 3 first parses a JSON
 * string into DashboardData, tag 4 shows a link button and tag 5 renders a titled card. Each case
 * casts the fields, so the constructor used must match the tag it is read with.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class WidgetLambda implements Function2<Composer, Integer, Unit> {
    public final int tag;
    public final Object owner;
    public final Object context;
    public final Object payload;

    /**
     * Accepts any tag; WidgetLayouts.renderTitledCard uses it with tag 5, passing label, item and
     * hue, so a restart re-renders the same card.
     */
    public WidgetLambda(Object owner, Object context, Object payload, int changed, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
    }

    /**
     * Tag 3 keeps the raw JSON string, so parsing happens each time this lambda composes rather
     * than once here.
     */
    public WidgetLambda(DashboardWidget widget, Context context, String payload) {
        this.tag = 3;
        this.owner = widget;
        this.context = context;
        this.payload = payload;
    }

    /**
     * The link goes in owner and the button content in payload; case 4 reads them back from those
     * same fields.
     */
    public WidgetLambda(Context context, String link, ComposableLambda content, int changed) {
        this.tag = 4;
        this.context = context;
        this.owner = link;
        this.payload = content;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (tag) {
            case 0:
                {
                    DashboardWidget widget = (DashboardWidget) owner;
                    widget.content((Context) context, (DashboardData) payload, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                    break;
                }
            case 1:
                {
                    DashboardWidget widget = (DashboardWidget) owner;
                    widget.content((Context) context, (DashboardData) payload, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                    break;
                }
            case 2:
                {
                    DashboardWidget widget = (DashboardWidget) owner;
                    widget.content((Context) context, (DashboardData) payload, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                    break;
                }
            case 3:
                {
                    DashboardWidget widget = (DashboardWidget) owner;
                    Context context = (Context) this.context;
                    String json = (String) payload;
                    // This skip check appears only in case 3; every other case always calls
                    // through.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Unparsable payloads render as empty data.
                        DashboardData state;
                        try {
                            state = new DashboardData(new JSONObject(json));
                        } catch (Exception e) {
                            state = new DashboardData(new JSONObject());
                        }
                        // Passes 64 directly rather than through updateChangedFlags, and returns without
                        // reaching the shared return.
                        widget.content(context, state, composer, 64);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Casts mirror the tag 4 constructor: context from context, link from owner,
                    // content from payload.
                    WidgetContent.showLinkButton((Context) context, (String) owner, (Function2<Composer, Integer, Unit>) payload, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                    break;
                }
            case 5:
                {
                    // Reads owner as the label, context as the TaskItem and payload as the hue,
                    // the order in which renderTitledCard fills the five-argument constructor.
                    WidgetLayouts.renderTitledCard((String) owner, (TaskItem) context, (String) payload, composer, RecomposeScopeImplKt.updateChangedFlags(449));
                    break;
                }
            case 6:
                {
                    DashboardWidget widget = (DashboardWidget) owner;
                    widget.content((Context) context, (DashboardData) payload, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                    break;
                }
            default:
                {
                    DashboardWidget widget = (DashboardWidget) owner;
                    widget.content((Context) context, (DashboardData) payload, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
