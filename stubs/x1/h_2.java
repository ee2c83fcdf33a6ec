package x1;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stand-in for secure storage (flutter_secure_storage is not served): b is its key, d the cipher
 * storage in use, e the factory that builds a cipher storage from an authenticated cipher.
 */
public final class h_2 {
    public interface Factory {
        y1.d_2 e(Key key, Cipher cipher) throws Exception;
    }

    public final Key b;
    public y1.d_2 d;
    public final Factory e;

    public h_2(Key key, y1.d_2 current, Factory factory) {
        this.b = key;
        this.d = current;
        this.e = factory;
    }

    /** Encrypts every value with the cipher storage, then writes them all; nothing is written on a failure. */
    public static void h(HashMap<String, String> values, SharedPreferences preferences, y1.d_2 cipherStorage)
            throws Exception {
        HashMap<String, String> encrypted = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            byte[] data = cipherStorage.a(entry.getValue().getBytes(StandardCharsets.UTF_8));
            encrypted.put(entry.getKey(), Base64.encodeToString(data, Base64.NO_WRAP));
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : encrypted.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        if (!editor.commit()) {
            throw new IllegalStateException("The encrypted values were not written");
        }
    }
}
