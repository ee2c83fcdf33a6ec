package K;

import android.app.Notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

/** Stand-in for androidx.core's NotificationBuilderWithBuilderAccessor under its short name. */
public final class H_2 implements NotificationBuilderWithBuilderAccessor {
    public final Notification.Builder b;

    public H_2(Notification.Builder builder) {
        this.b = builder;
    }

    @Override
    public Notification.Builder getBuilder() {
        return b;
    }
}
