package dev.lantero.kinn

import io.flutter.embedding.android.FlutterActivity

/** The app's activity; every widget tap opens it at the tapped part's link. */
class MainActivity : FlutterActivity()
