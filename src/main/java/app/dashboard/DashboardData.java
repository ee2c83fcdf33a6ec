/*
 * Serves three roles, chosen by constructor, through five shared Object fields whose meaning
 * changes with each role. Built from a JSONObject, it wraps the dashboard payload: json holds the
 * object and the other fields hold SectionData views, which day() and label() read during
 * rendering. Built with storage objects, it becomes the AuthenticationCallback that finishes a
 * migration to a biometric cipher: onSuccess re-encrypts all values and reports through the
 * PluginResult, and onFailure reports an error. Built from a Context, it holds three
 * StorageDelegate modes and an optional legacy delegate.
 */
package app.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.time.LocalDate;
import java.util.HashMap;

import javax.crypto.Cipher;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import securestorage.AuthenticationCallback;
import securestorage.CipherStorage;
import securestorage.LegacyStorageDelegate;
import securestorage.PluginResult;
import securestorage.SecureStorage;
import securestorage.StorageDelegate;

public final class DashboardData implements AuthenticationCallback {
    /**
     * Holds the JSONObject, the Cipher or the Context, depending on the constructor; readers cast
     * it to what their role expects.
     */
    public final Object json;
    public final Object todos;
    public final Object habits;
    public final Object goals;
    public final Object insights;

    public DashboardData(SecureStorage storage, Cipher cipher, HashMap values, SharedPreferences preferences, PluginResult result) {
        this.insights = storage;
        this.json = cipher;
        this.todos = values;
        this.habits = preferences;
        this.goals = result;
    }

    /**
     * Falls back to today's ISO date, as yyyy-MM-dd, when the payload has no day, so callers
     * always get a non-null string.
     */
    public final String day() {
        String day = WidgetContent.optionalString((JSONObject) this.json, "day");
        if (day != null) {
            return day;
        }
        String today = LocalDate.now().toString();
        Intrinsics.checkNotNullExpressionValue(today, "toString(...)");
        return today;
    }

    /**
     * Looks the key up in the payload's labels object; a missing labels object or a missing key
     * both give an empty string, which callers test with length() to choose a fallback.
     */
    public final String label(String key) {
        JSONObject labels = ((JSONObject) this.json).optJSONObject("labels");
        if (labels != null) {
            String label = WidgetContent.optionalString(labels, key);
            if (label != null) {
                return label;
            }
        }
        return "";
    }

    @Override
    public final void onSuccess(Object value) {
        // If the value is a failed Result, this throws its exception before any re-encryption
        // starts.
        ResultKt.throwOnFailure(value);
        PluginResult result = (PluginResult) this.goals;
        SecureStorage storage = (SecureStorage) this.insights;
        try {
            Log.d("FlutterSecureStorage", "Step 5/6: Initializing current biometric cipher...");
            // Builds the new cipher storage from the storage's key and the cipher that
            // authentication unlocked.
            CipherStorage cipherStorage = storage.cipherStorageFactory.create(storage.key, (Cipher) this.json);
            Log.d("FlutterSecureStorage", "Step 6/6: Encrypting all data with current biometric cipher...");
            // Every value in the map is encrypted again and written through the preferences with
            // the new cipher storage.
            SecureStorage.encryptAll((HashMap) this.todos, (SharedPreferences) this.habits, cipherStorage);
            // The new storage is assigned only after every value has been re-encrypted, so a
            // failure leaves the storage's cipher storage unchanged.
            storage.cipherStorage = cipherStorage;
            Log.i("FlutterSecureStorage", "Non-biometric→Biometric migration completed! Data now requires biometric authentication.");
            result.success(null);
        } catch (Exception e) {
            Log.e("FlutterSecureStorage", "Failed to complete migration after authentication", e);
            // Any exception from creating the storage or encrypting reaches the caller as an
            // error, and success is not reported.
            result.error(e);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Wraps the authentication exception as the cause, so the caller sees both the
        // cancellation message and the original reason.
        Log.e("FlutterSecureStorage", "Biometric authentication failed for migration", exception);
        ((PluginResult) this.goals).error(new Exception("Migration cancelled: Biometric authentication failed", exception));
    }

    /**
     * Dashboard role: each named sub-object becomes a SectionData, and a missing one gives a
     * SectionData whose json is null.
     */
    public DashboardData(JSONObject json) {
        this.json = json;
        this.todos = new SectionData(json.optJSONObject("todos"));
        this.habits = new SectionData(json.optJSONObject("habits"));
        this.goals = new SectionData(json.optJSONObject("goals"));
        JSONObject insightsJson = json.optJSONObject("insights");
        // Insights is never given a null object, because SectionData.week() reads its json without
        // a null check.
        this.insights = new SectionData(insightsJson == null ? new JSONObject() : insightsJson);
    }

    public DashboardData(Context context, PluginResult result) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        StorageDelegate firstDelegate = new StorageDelegate(applicationContext, result, 0);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        StorageDelegate secondDelegate = new StorageDelegate(applicationContext2, result, 1);
        LegacyStorageDelegate legacyDelegate;
        // The legacy delegate is created only below API 28. On newer versions goals is null.
        if (Build.VERSION.SDK_INT < 28) {
            Context legacyContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(legacyContext, "getApplicationContext(...)");
            legacyDelegate = new LegacyStorageDelegate(legacyContext, result);
        } else {
            legacyDelegate = null;
        }
        Context applicationContext3 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
        StorageDelegate thirdDelegate = new StorageDelegate(applicationContext3, result, 2);
        // In this role json holds the Context, so day() and label() must not be called on this
        // instance.
        this.json = context;
        this.todos = firstDelegate;
        this.habits = secondDelegate;
        this.goals = legacyDelegate;
        this.insights = thirdDelegate;
    }
}
