package coroutines;

/** Stand-in for a kotlinx.coroutines mutex waiter, a private class there: only its type is used. */
public final class MutexWaiter {
}
