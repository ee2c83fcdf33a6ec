package app.dashboard;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

/** Resumes a suspended WidgetContent.updateAllWidgets call. */
public final class IteratorContinuation extends g2.c_2 {
    public int label;
    public Object result;
    public Iterator items;
    public Context context;
    public String key;

    public IteratorContinuation(e2.c_2 completion) {
        super(completion);
    }

    /**
     * Saves the resumed value and sets the top bit of label. It then re-enters updateAllWidgets
     * with null arguments and this object.
     */
    @Override
    public final Object o(Object obj) throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WidgetContent.updateAllWidgets(null, null, this);
    }
}
