package K;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

/** Stand-in for androidx.core's NotificationCompat.Style under its short name: b is apply, c getClassName. */
public abstract class C_2 extends NotificationCompat.Style {
    public void b(H_2 builder) {
        super.apply(builder);
    }

    public String c() {
        return super.getClassName();
    }

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builder) {
        b(builder instanceof H_2 ? (H_2) builder : new H_2(builder.getBuilder()));
    }

    @Override
    protected final String getClassName() {
        return c();
    }
}
