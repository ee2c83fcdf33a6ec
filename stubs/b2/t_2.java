package b2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections' mapOf and getValue under their short names. */
public final class t_2 {
    private t_2() {
    }

    public static Map X(a2.f_2[] pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = pairs[i].toPair();
        }
        return MapsKt.mapOf(converted);
    }

    public static Object U(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }
}
