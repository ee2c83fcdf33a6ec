package g2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stand-in for Kotlin's ContinuationImpl under its short name: a real continuation whose o is
 * invokeSuspend, so it can be handed to Kotlin suspend functions.
 */
public abstract class c_2 extends ContinuationImpl implements e2.c_2 {
    public c_2(e2.c_2 completion) {
        super(completion);
    }

    public abstract Object o(Object result) throws Exception;

    @Override
    protected final Object invokeSuspend(Object result) {
        try {
            return o(result);
        } catch (Exception e) {
            throw c_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
