package n1;

import android.content.Context;

/** Plain stand-in for one of a Flutter plugin's delegates (Flutter is a host): keeps what it was given. */
public final class a_2 {
    public final Context context;
    public final P1.p_2 result;
    public final int kind;

    public a_2(Context context, P1.p_2 result, int kind) {
        this.context = context;
        this.result = result;
        this.kind = kind;
    }
}
