package app.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int flags;
    public final DashboardLoader owner;
    public Object result;

    public RefreshContinuation(DashboardLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets the sign bit of flags before re-entering refresh with this
     * object. It returns what that call returns.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return DashboardLoader.refresh(this.owner, null, this);
    }
}
