/*
 * Holds the saved state of a suspended TickAction.recordTick call, including its context, key,
 * flag, result and resume label, and the action it belongs to.
 */
package app.dashboard;

import android.content.Context;

import dev.lantero.kinn.widgets.TickAction;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Resumes a suspended TickAction.recordTick call. */
public final class TickActionContinuation extends ContinuationImpl {
    public Context context;
    public String key;
    public boolean flag;
    public Object result;
    public int label;
    public final TickAction action;

    public TickActionContinuation(TickAction tickAction, ContinuationImpl completion) {
        super(completion);
        this.action = tickAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, and recordTick on the stored action is re-entered with
        // null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.action.recordTick(null, null, null, this);
    }
}
