package securestorage;

import java.security.Key;

import javax.crypto.Cipher;

/**
 * Stand-in for secure storage's cipher storage (flutter_secure_storage is not served): encrypts with
 * the given cipher and key; each value gets a fresh IV, written before the cipher text.
 */
public final class CipherStorage {
    public final Key key;
    public final Cipher cipher;

    public CipherStorage(Key key, Cipher cipher) {
        this.key = key;
        this.cipher = cipher;
    }

    public byte[] encrypt(byte[] plain) throws Exception {
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        byte[] body = cipher.doFinal(plain);
        byte[] out = new byte[1 + iv.length + body.length];
        out[0] = (byte) iv.length;
        System.arraycopy(iv, 0, out, 1, iv.length);
        System.arraycopy(body, 0, out, 1 + iv.length, body.length);
        return out;
    }
}
