package X;

import kotlin.ResultKt;

/** Stand-in for kotlin.Result's throwOnFailure under its short name. */
public final class c_2 {
    private c_2() {
    }

    public static void u(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
