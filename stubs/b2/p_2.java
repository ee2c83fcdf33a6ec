package b2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections' emptyList under its short name. */
public final class p_2 {
    public static final List g = CollectionsKt.emptyList();

    private p_2() {
    }
}
