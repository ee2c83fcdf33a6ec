package F2;

/** Stand-in for a kotlinx.coroutines mutex waiter under its short name: only its type is used. */
public final class c_2 {
}
