/*
 * Holds the saved state of a suspended WidgetContent.updateAllWidgets call: its resume label,
 * result, and the iterator, context and key it was using.
 */
package app.dashboard;

import android.content.Context;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Resumes a suspended WidgetContent.updateAllWidgets call. */
public final class IteratorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Iterator items;
    public Context context;
    public String key;

    public IteratorContinuation(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption; updateAllWidgets is re-entered with null
        // arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return WidgetContent.updateAllWidgets(null, null, this);
    }
}
