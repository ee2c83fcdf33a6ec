package a2;

/** Stand-in for kotlin.Unit under its short name: the value every lambda returns. */
public final class k {
    public static final k a = new k();

    private k() {
    }
}
