package E0;

/** Stand-in for Kotlin's string template concatenation under its short name. */
public final class d_2 {
    private d_2() {
    }

    public static String j(String prefix, int value) {
        return prefix + value;
    }
}
