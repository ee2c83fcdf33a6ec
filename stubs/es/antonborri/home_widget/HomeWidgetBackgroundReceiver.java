package es.antonborri.home_widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Plain stand-in for the home_widget plugin's background receiver, which wakes the app's Dart side
 * (Flutter is a host that can't be had here): it receives the broadcast and logs its link.
 */
public class HomeWidgetBackgroundReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("HomeWidget", "Background call " + intent.getData());
    }
}
