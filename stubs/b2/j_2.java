package b2;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections' collectionSizeOrDefault under its short name. */
public final class j_2 {
    private j_2() {
    }

    public static int z0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
