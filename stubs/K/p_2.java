package K;

import android.app.Notification;

/** Stand-in for androidx.core's access to the platform DecoratedCustomViewStyle under its short name. */
public final class p_2 {
    private p_2() {
    }

    public static Notification.Style a() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
