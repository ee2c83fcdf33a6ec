package b2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections' plus and take under their short names. */
public final class i_2 {
    private i_2() {
    }

    public static List K0(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static List P0(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }
}
