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
     * Stores the resumed value and sets the sign bit before re-entering load with this object. It
     * returns what that call returns.
     */
    @Override
    public final Object o(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return DashboardLoader.load(this.owner, null, 0, this);
    }
}
