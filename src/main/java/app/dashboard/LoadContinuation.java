package app.dashboard;

public final class LoadContinuation extends g2.c_2 {
    public int flags;
    public final DashboardLoader owner;
    public Object result;

    public LoadContinuation(DashboardLoader owner, g2.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets the sign bit before re-entering load with this object. The
     * call returns COROUTINE_SUSPENDED.
     */
    @Override
    public final Object o(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        DashboardLoader.load(this.owner, null, 0, this);
        return f2.a_2.COROUTINE_SUSPENDED;
    }
}
