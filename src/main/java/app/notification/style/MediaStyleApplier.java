package app.notification.style;

import android.app.Notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

/** Kind 0 applies the platform media style, any other kind the decorated custom view style. */
public final class MediaStyleApplier extends NotificationCompat.Style {

    public final int kind;

    public MediaStyleApplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(final NotificationBuilderWithBuilderAccessor builder) {
        // Only kind 0 gets the platform media style; every other kind value, not just 1, gets the
        // decorated custom view style.
        switch (kind) {
            case 0 ->
                builder.getBuilder().setStyle(new Notification.MediaStyle());
            default ->
                builder.getBuilder().setStyle(new Notification.DecoratedCustomViewStyle());
        }
    }

    @Override
    public String getClassName() {
        // Only kind 1 reports the decorated custom view class name; kind 0 and all other values
        // fall back to the superclass.
        return switch (kind) {
            case 1 ->
                "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";
            default ->
                super.getClassName();
        };
    }

}
