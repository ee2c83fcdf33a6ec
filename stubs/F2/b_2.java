package F2;

import kotlinx.coroutines.CancellableContinuation;

/** Stand-in for kotlinx.coroutines' CancellableContinuation under its short name: h is cancel. */
public final class b_2 {
    public final CancellableContinuation<?> target;

    public b_2(CancellableContinuation<?> target) {
        this.target = target;
    }

    public void h(Throwable cause) {
        target.cancel(cause);
    }
}
