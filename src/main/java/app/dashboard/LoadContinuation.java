package app.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int flags;
    public final DashboardLoader owner;
    public Object result;

    public LoadContinuation(DashboardLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets the sign bit before re-entering load with this object. It
     * returns what that call returns.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return DashboardLoader.load(this.owner, null, 0, this);
    }
}
