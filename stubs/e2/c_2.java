package e2;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin.coroutines.Continuation under its short name. */
public interface c_2 extends Continuation<Object> {
}
