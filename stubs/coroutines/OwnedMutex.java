package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Stand-in for kotlinx.coroutines' mutex implementation, whose owner field is private: owner is the
 * lock's owner, OWNER its field updater, and unlock hands on to the kotlinx Mutex.
 */
public final class OwnedMutex {
    public static final AtomicReferenceFieldUpdater<OwnedMutex, Object> OWNER =
        AtomicReferenceFieldUpdater.newUpdater(OwnedMutex.class, Object.class, "owner");

    public final Mutex mutex = MutexKt.Mutex(false);
    public volatile Object owner;

    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
