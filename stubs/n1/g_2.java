package n1;

/** Plain stand-in for the legacy delegate's name constant (Flutter is a host). */
public final class g_2 {
    public static final String a = "legacy";

    private g_2() {
    }
}
