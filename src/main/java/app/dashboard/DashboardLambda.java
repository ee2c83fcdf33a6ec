package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.TextKt;

import coroutines.MutexWaiter;
import coroutines.OwnedMutex;

import glance.Glance;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

import org.json.JSONObject;

/**
 * One class serves several callbacks, and kind picks the branch in invoke. Kinds 0 to 2 read Context,
 * SectionData and DashboardData from arg. Kinds 3 and up read coroutine types from arg, and every branch
 * returns Unit.INSTANCE.
 */
public final class DashboardLambda implements Function3<Object, Object, Object, Unit> {
    public final int kind;
    public final Object arg;

    public DashboardLambda(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Always kind 3. waiter is not stored; only lock is kept in arg.
     */
    public DashboardLambda(OwnedMutex lock, MutexWaiter waiter) {
        this.kind = 3;
        this.arg = lock;
    }

    @Override
    public final Unit invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.arg;
                TaskItem taskItem = (TaskItem) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                Intrinsics.checkNotNullParameter(taskItem, "it");
                // If neither bit of mask 6 is set, the result of changed or changedInstance on the item adds 4 when
                // true and 2 when false. For example, changed 16 with a false call becomes 18.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(taskItem) : composer.changedInstance(taskItem)) ? 4 : 2;
                }
                // 18 under mask 19 means bits 16 and 2 are set and bit 1 is clear. When the composer
                // also skips, skipToGroupEnd() runs and the row is not drawn.
                if ((changed & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The flags are shifted left by 3 and masked to 112, then 64 is added. For
                    // example, changed 4 gives 32 | 64 = 96.
                    WidgetLayouts.renderHueCard(context, taskItem, composer, (changed << 3) & 112 | 64);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SectionData insights = (SectionData) this.arg;
                RowScope row = (RowScope) first;
                Composer composer = (Composer) second;
                Intrinsics.checkNotNullParameter(row, "$this$Row");
                WidgetContent.showMoodIcon(WidgetContent.optionalString(insights.json, "dominant"), 48, null, composer, 48, 4);
                SpacerKt.Spacer(Glance.width(GlanceModifier.Companion, 12), composer, 0, 0);
                String pleasantLabel = WidgetContent.optionalString(insights.json, "pleasantLabel");
                // A missing pleasantLabel is drawn as an empty string rather than null.
                TextKt.Text(pleasantLabel == null ? "" : pleasantLabel, null, WidgetContent.textStyle(Palettes.textDark, TextUnitKt.getSp(17), false, 0, 28), 1, composer, 3072, 2);
                return Unit.INSTANCE;
            }
            case 2: {
                DashboardData data = (DashboardData) this.arg;
                ColumnScope column = (ColumnScope) first;
                Composer composer = (Composer) second;
                Intrinsics.checkNotNullParameter(column, "$this$Column");
                String dateText = data.label("date");
                JSONObject json = (JSONObject) data.json;
                // The stale label replaces the date only when state is "ready" and day differs
                // from today's ISO date. A ready payload with no day never matches, so it is shown
                // as stale.
                if (Intrinsics.areEqual(json.optString("state"), "ready") && !Intrinsics.areEqual(json.optString("day"), LocalDate.now().toString())) {
                    dateText = data.label("stale");
                }
                TextKt.Text(dateText, null, WidgetContent.textStyle(Palettes.greyText, TextUnitKt.getSp(12), false, 0, 28), 1, composer, 3072, 2);
                TextKt.Text(data.label(WidgetContent.optionalString(json, "mood") != null ? "moodToday" : "moodPrompt"), null, WidgetContent.textStyle(Palettes.textDark, TextUnitKt.getSp(16), false, 0, 28), 1, composer, 3072, 2);
                return Unit.INSTANCE;
            }
            case 3: {
                OwnedMutex lock = (OwnedMutex) this.arg;
                // The owner field is cleared before unlock(null) runs.
                OwnedMutex.OWNER.set(lock, null);
                lock.unlock(null);
                return Unit.INSTANCE;
            }
            case 4: {
                DisposableHandle handle = (DisposableHandle) this.arg;
                handle.dispose();
                return Unit.INSTANCE;
            }
            default: {
                CancellableContinuation target = (CancellableContinuation) this.arg;
                Throwable cause = (Throwable) first;
                target.cancel(cause);
                return Unit.INSTANCE;
            }
        }
    }
}
