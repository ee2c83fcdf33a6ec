package v;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Stand-in for the runtime's updateChangedFlags under its short name. */
public final class l_2 {
    private l_2() {
    }

    public static int A(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
