package securestorage;

/** Stand-in for a Flutter plugin's method-call result (Flutter is a host): success or an error. */
public interface PluginResult {
    void success(Object result);

    void error(Exception error);
}
