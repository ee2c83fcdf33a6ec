package io.flutter.embedding.android;

import android.app.Activity;

/**
 * Plain stand-in for Flutter's FlutterActivity: the Flutter engine is a host that can't be had
 * here, so the activity starts with nothing to show.
 */
public class FlutterActivity extends Activity {
}
