package securestorage;

import android.content.Context;

/** Plain stand-in for a Flutter plugin's legacy delegate (Flutter is a host): keeps what it was given. */
public final class LegacyStorageDelegate {
    public final Context context;
    public final PluginResult result;

    public LegacyStorageDelegate(Context context, PluginResult result) {
        this.context = context;
        this.result = result;
    }
}
