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

/**
 * The five Object fields hold different types depending on the constructor. l and m work only on
 * instances from the five-argument constructor.
 */
public final class DashboardData implements x1.l_2 {
    public final Object json;
    public final Object todos;
    public final Object habits;
    public final Object goals;
    public final Object insights;

    public DashboardData(x1.h_2 storage, Cipher cipher, HashMap values, SharedPreferences preferences, P1.p_2 result) {
        this.insights = storage;
        this.json = cipher;
        this.todos = values;
        this.habits = preferences;
        this.goals = result;
    }

    /**
     * Falls back to today's ISO date when the payload has no day.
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
     * Returns "" when labels or the key is absent, never null.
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

    @Override // x1.l_2
    public final void l(Object value) {
        ResultKt.throwOnFailure(value);
        P1.p_2 result = (P1.p_2) this.goals;
        x1.h_2 storage = (x1.h_2) this.insights;
        try {
            Log.d("FlutterSecureStorage", "Step 5/6: Initializing current biometric cipher...");
            // The new cipher storage is built from the authenticated cipher before any data is
            // re-encrypted.
            y1.d_2 cipherStorage = storage.e.e(storage.b, (Cipher) this.json);
            Log.d("FlutterSecureStorage", "Step 6/6: Encrypting all data with current biometric cipher...");
            x1.h_2.h((HashMap) this.todos, (SharedPreferences) this.habits, cipherStorage);
            // The new storage is assigned only after every value has been re-encrypted, so a
            // failure leaves storage.d unchanged.
            storage.d = cipherStorage;
            Log.i("FlutterSecureStorage", "Non-biometric→Biometric migration completed! Data now requires biometric authentication.");
            result.l(null);
        } catch (Exception e) {
            Log.e("FlutterSecureStorage", "Failed to complete migration after authentication", e);
            result.m(e);
        }
    }

    @Override // x1.l_2
    public final void m(Exception exception) {
        Log.e("FlutterSecureStorage", "Biometric authentication failed for migration", exception);
        ((P1.p_2) this.goals).m(new Exception("Migration cancelled: Biometric authentication failed", exception));
    }

    public DashboardData(JSONObject json) {
        this.json = json;
        this.todos = new SectionData(json.optJSONObject("todos"));
        this.habits = new SectionData(json.optJSONObject("habits"));
        this.goals = new SectionData(json.optJSONObject("goals"));
        JSONObject insightsJson = json.optJSONObject("insights");
        this.insights = new SectionData(insightsJson == null ? new JSONObject() : insightsJson);
    }

    public DashboardData(Context context, P1.p_2 result) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        n1.a_2 firstDelegate = new n1.a_2(applicationContext, result, 0);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        n1.a_2 secondDelegate = new n1.a_2(applicationContext2, result, 1);
        n1.h_2 legacyDelegate;
        // The n1.h_2 delegate is created only below API 28. On newer versions goals is null.
        if (Build.VERSION.SDK_INT < 28) {
            Context legacyContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(legacyContext, "getApplicationContext(...)");
            String value = n1.g_2.a;
            legacyDelegate = new n1.h_2(legacyContext, result);
        } else {
            legacyDelegate = null;
        }
        Context applicationContext3 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
        n1.a_2 thirdDelegate = new n1.a_2(applicationContext3, result, 2);
        this.json = context;
        this.todos = firstDelegate;
        this.habits = secondDelegate;
        this.goals = legacyDelegate;
        this.insights = thirdDelegate;
    }
}
