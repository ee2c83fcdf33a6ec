package n1;

import android.content.Context;

/** Plain stand-in for a Flutter plugin's legacy delegate (Flutter is a host): keeps what it was given. */
public final class h_2 {
    public final Context context;
    public final P1.p_2 result;

    public h_2(Context context, P1.p_2 result) {
        this.context = context;
        this.result = result;
    }
}
