package securestorage;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stand-in for secure storage (flutter_secure_storage is not served): its key, the cipher storage in
 * use, and the factory that builds a cipher storage from an authenticated cipher.
 */
public final class SecureStorage {
    public interface Factory {
        CipherStorage create(Key key, Cipher cipher) throws Exception;
    }

    public final Key key;
    public CipherStorage cipherStorage;
    public final Factory cipherStorageFactory;

    public SecureStorage(Key key, CipherStorage current, Factory factory) {
        this.key = key;
        this.cipherStorage = current;
        this.cipherStorageFactory = factory;
    }

    /** Encrypts every value with the cipher storage, then writes them all; nothing is written on a failure. */
    public static void encryptAll(HashMap<String, String> values, SharedPreferences preferences, CipherStorage cipherStorage)
            throws Exception {
        HashMap<String, String> encrypted = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            byte[] data = cipherStorage.encrypt(entry.getValue().getBytes(StandardCharsets.UTF_8));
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
