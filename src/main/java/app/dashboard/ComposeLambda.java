package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.SizeMode;
import androidx.glance.layout.SizeModifiersKt;

import glance.Glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * The body is chosen by tag. Tag 0 lays out the details column; any other tag hands size and
 * content to Glance.SizeBox.
 */
public final class ComposeLambda implements Function2<Composer, Integer, Unit> {
    public final int tag;
    public final Object owner;
    public final long size;
    /**
     * Holds a Context for tag 0 and a composable lambda for every other tag.
     */
    public final Object context;

    public ComposeLambda(Object owner, long size, Object context, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.size = size;
        this.context = context;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (tag) {
            case 0:
                {
                    DashboardData state = (DashboardData) owner;
                    Context context = (Context) this.context;
                    // When the low two bits of changed equal 2 and the composer is skipping, only
                    // skipToGroupEnd() runs.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Glance.Column(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0,
                                ComposableLambdaKt.composableLambda(composer, -1517911251, true, new DetailsColumnContent(state, size, context)), composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function2<Composer, Integer, Unit> content = (Function2<Composer, Integer, Unit>) this.context;
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Glance.SizeBox(0, size, content, SizeMode.Single.INSTANCE, composer);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
