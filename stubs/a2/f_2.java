package a2;

/** Stand-in for kotlin.Pair under its short name: g is the first value, h the second. */
public final class f_2 {
    public final Object g;
    public final Object h;

    public f_2(Object first, Object second) {
        this.g = first;
        this.h = second;
    }

    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(g, h);
    }
}
