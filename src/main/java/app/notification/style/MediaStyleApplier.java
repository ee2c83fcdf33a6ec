package app.notification.style;

import K.C_2;
import K.H_2;
import K.p_2;

import android.app.Notification;

/** Kind 0 applies the platform media style, any other kind the decorated custom view style. */
public final class MediaStyleApplier extends C_2 {

    public final int kind;

    public MediaStyleApplier(final int requestCode) {
        kind = requestCode;
    }

    @Override
    public final void b(final H_2 context) {
        // Only kind 0 gets the platform media style; every other kind value, not just 1, gets the
        // style returned by p_2.a().
        switch (kind) {
            case 0 ->
                context.b.setStyle(new Notification.MediaStyle());
            default ->
                context.b.setStyle(p_2.a());
        }
    }

    @Override
    public String c() {
        // Only kind 1 reports the decorated custom view class name; kind 0 and all other values
        // fall back to the superclass.
        return switch (kind) {
            case 1 ->
                "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";
            default ->
                super.c();
        };
    }

}
