package x1;

/**
 * Stand-in for secure storage's biometric authentication callback (flutter_secure_storage is not
 * served): l runs with the authenticated value, m when authentication failed.
 */
public interface l_2 {
    void l(Object value);

    void m(Exception exception);
}
