package F2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Stand-in for kotlinx.coroutines' mutex under its short name: owner is the lock's owner, n its
 * field updater, and a unlocks the kotlinx Mutex it hands on to.
 */
public final class d_2 {
    public static final AtomicReferenceFieldUpdater<d_2, Object> n =
        AtomicReferenceFieldUpdater.newUpdater(d_2.class, Object.class, "owner");

    public final Mutex mutex = MutexKt.Mutex(false);
    public volatile Object owner;

    public void a(Object owner) {
        mutex.unlock(owner);
    }
}
