package app.dashboard;

import android.app.PendingIntent;
import android.content.Context;

import dev.lantero.kinn.widgets.TickAction;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;

/** Resumes a suspended TickAction.recordTick call. */
public final class TickActionContinuation extends g2.c_2 {
    public Context context;
    public String key;
    public boolean flag;
    public Object result;
    public int label;
    public final TickAction action;

    public TickActionContinuation(TickAction tickAction, g2.c_2 completion) {
        super(completion);
        this.action = tickAction;
    }

    /**
     * Saves the resumed value and sets the top bit of label. It then re-enters recordTick with
     * null arguments, passing this object as the last argument.
     */
    @Override
    public final Object o(Object obj) throws PendingIntent.CanceledException, ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException,
            JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.action.recordTick(null, null, null, this);
    }
}
