package P1;

/** Stand-in for a Flutter plugin's method-call result (Flutter is a host): l reports success, m an error. */
public interface p_2 {
    void l(Object result);

    void m(Exception error);
}
