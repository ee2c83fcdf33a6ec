package securestorage;

import android.content.Context;

/** Plain stand-in for one of a Flutter plugin's delegates (Flutter is a host): keeps what it was given. */
public final class StorageDelegate {
    public final Context context;
    public final PluginResult result;
    public final int kind;

    public StorageDelegate(Context context, PluginResult result, int kind) {
        this.context = context;
        this.result = result;
        this.kind = kind;
    }
}
