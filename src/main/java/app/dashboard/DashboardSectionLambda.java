package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.Action;
import androidx.glance.action.ActionKt;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.TextKt;

import dev.lantero.kinn.R;

import glance.Glance;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import widget.WidgetContentLambda;

/**
 * Section renderers keyed by kind. The two-argument constructor always yields kind 1. Cases 1 to 3
 * break and return Unit.INSTANCE from the end of invoke.
 */
public final class DashboardSectionLambda implements Function3<Object, Composer, Integer, Unit> {
    /**
     * Must be the JSON-built DashboardData, since every case calls day() or label() on it.
     */
    public final DashboardData arg;
    public final int kind;
    public final Context context;

    public DashboardSectionLambda(DashboardData arg, Context context) {
        this.kind = 1;
        this.arg = arg;
        this.context = context;
    }

    public DashboardSectionLambda(Context context, DashboardData arg, int kind) {
        this.kind = kind;
        this.context = context;
        this.arg = arg;
    }

    @Override
    public final Unit invoke(Object first, Composer composer, Integer changedArg) {
        switch (this.kind) {
            case 0: {
                TaskItem taskItem = (TaskItem) first;
                int changed = changedArg;
                Intrinsics.checkNotNullParameter(taskItem, "it");
                // When neither bit of mask 6 is set, the item's change state is unknown, so the
                // composer is asked: 4 means changed and 2 means unchanged. Bit 8 selects
                // changedInstance instead of changed.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(taskItem) : composer.changedInstance(taskItem)) ? 4 : 2;
                }
                // The row is skipped only when the masked flags equal 18 and the composer is skipping.
                if ((changed & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String day = this.arg.day();
                    // Shifting by 3 and masking with 0x70 moves the item's three change bits into
                    // the slot of itemRow's second parameter. For example, changed 18 gives 144,
                    // and 144 & 0x70 is 16.
                    WidgetContent.itemRow(this.context, taskItem, "exampleapp://open/habits", day, "habits", true, null, composer, 0x361c0 | (changed << 3) & 0x70, 64);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope column = (ColumnScope) first;
                Intrinsics.checkNotNullParameter(column, "$this$Column");
                // Always uses the lilac palette, whatever the payload says.
                WidgetContent.HueDot(R.drawable.ic_signed_out, Palettes.paletteFor("lilac"), 44, composer, 448, 0);
                SpacerKt.Spacer(Glance.height(GlanceModifier.Companion, 10), composer, 0, 0);
                String signedOutText = this.arg.label("signedOut");
                // An empty signedOut label means the payload gave none, so the packaged string
                // resource is shown instead.
                if (signedOutText.length() == 0) {
                    signedOutText = this.context.getString(R.string.widget_signed_out);
                    Intrinsics.checkNotNullExpressionValue(signedOutText, "getString(...)");
                }
                TextKt.Text(signedOutText, null, WidgetContent.textStyle(Palettes.textDark, TextUnitKt.getSp(14), false, 3, 12), 0, composer, 0, 10);
                break;
            }
            case 2: {
                RowScope row = (RowScope) first;
                Intrinsics.checkNotNullParameter(row, "$this$Row");
                DashboardData data = this.arg;
                // The left column takes the row's remaining width and draws the date or stale text
                // and the mood line through DashboardLambda kind 2.
                Glance.Column(row.defaultWeight(GlanceModifier.Companion), 0, 0, ComposableLambdaKt.composableLambda(composer, 374429191, true, new DashboardLambda(2, data)), composer, 3072, 6);
                Action checkInAction = WidgetContent.launchIntent(this.context, "exampleapp://add/checkIn");
                // Tapping the box opens the check-in link, and its content comes from
                // WidgetContentLambda kind 3 with the same data.
                BoxKt.Box(ActionKt.clickable(GlanceModifier.Companion, checkInAction), null, (Function2) ComposableLambdaKt.composableLambda(composer, 1544550895, true, new WidgetContentLambda(3, data)), composer, 384, 2);
                break;
            }
            case 3: {
                RowScope row = (RowScope) first;
                Intrinsics.checkNotNullParameter(row, "$this$Row");
                DashboardData data = this.arg;
                String todosTitle = data.label("todos");
                String todosSummary = ((SectionData) data.todos).summary();
                GlanceModifier modifier = row.defaultWeight(GlanceModifier.Companion);
                Context context = this.context;
                // Both headers use defaultWeight, so they split the row width equally around the 8
                // dp spacer.
                WidgetLayouts.renderHeader(context, todosTitle, todosSummary, "lemon", "exampleapp://open/today", modifier, composer, 27648);
                SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, 8), composer, 0, 0);
                WidgetLayouts.renderHeader(context, data.label("habits"), ((SectionData) data.habits).summary(), "mint", "exampleapp://open/habits", row.defaultWeight(GlanceModifier.Companion), composer, 27648);
                break;
            }
            case 4: {
                // The whole pair is what the composer compares, so a change to either the item or
                // its link counts as a change.
                Pair pair = (Pair) first;
                int changed = changedArg;
                Intrinsics.checkNotNullParameter(pair, "$destruct$");
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(pair) : composer.changedInstance(pair)) ? 4 : 2;
                }
                if ((changed & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The pair's first value carries the item and its second the URI it opens, so each
                    // today row can link somewhere different.
                    TaskItem taskItem = (TaskItem) pair.getFirst();
                    String uri = (String) pair.getSecond();
                    String day = this.arg.day();
                    WidgetContent.itemRow(this.context, taskItem, uri, day, "today", true, null, composer, 221248, 64);
                }
                return Unit.INSTANCE;
            }
            default: {
                TaskItem taskItem = (TaskItem) first;
                int changed = changedArg;
                Intrinsics.checkNotNullParameter(taskItem, "it");
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(taskItem) : composer.changedInstance(taskItem)) ? 4 : 2;
                }
                if ((changed & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DashboardData data = this.arg;
                    String day = data.day();
                    AppBundleConfig dueLabels = new AppBundleConfig(data.label("overdue"), data.label("dueToday"), data.label("dueTomorrow"), 0);
                    WidgetContent.itemRow(this.context, taskItem, "exampleapp://open/today", day, "todos", false, dueLabels, composer, 0x61c0 | (changed << 3) & 0x70, 32);
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only by cases 1 to 3, which break out of the switch.
        return Unit.INSTANCE;
    }
}
