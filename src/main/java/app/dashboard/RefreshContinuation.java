package app.dashboard;

public final class RefreshContinuation extends g2.c_2 {
    public int flags;
    public final DashboardLoader owner;
    public Object result;

    public RefreshContinuation(DashboardLoader owner, g2.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets the sign bit of flags before re-entering refresh with this
     * object. It returns what that call returns.
     */
    @Override
    public final Object o(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return DashboardLoader.refresh(this.owner, null, this);
    }
}
