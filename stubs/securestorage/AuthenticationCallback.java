package securestorage;

/**
 * Stand-in for secure storage's biometric authentication callback (flutter_secure_storage is not
 * served): onSuccess runs with the authenticated value, onFailure when authentication failed.
 */
public interface AuthenticationCallback {
    void onSuccess(Object value);

    void onFailure(Exception exception);
}
