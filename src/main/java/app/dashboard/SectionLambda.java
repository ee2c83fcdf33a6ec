package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import glance.Glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2<Composer, Integer, Unit> {
    public final int tag;
    public final Context context;
    public final AccentPalette palette;
    public final DashboardData data;

    public SectionLambda(Context context, AccentPalette palette, DashboardData data, int tag) {
        this.tag = tag;
        this.context = context;
        this.palette = palette;
        this.data = data;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (tag) {
            case 0:
                {
                    // When the low two bits of changed equal 2 and the composer is skipping, only
                    // skipToGroupEnd() runs. The same check guards each case.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // fillMaxSize lets the section take all the space its parent gives it.
                        Glance.Column(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0,
                                ComposableLambdaKt.composableLambda(composer, 1185176526, true, new SectionColumnContent(this.context, this.palette, this.data, 0)), composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Tag 1 passes 1 on, which SectionColumnContent renders as the habits
                        // case.
                        Glance.Column(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0,
                                ComposableLambdaKt.composableLambda(composer, 1282383485, true, new SectionColumnContent(this.context, this.palette, this.data, 1)), composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Glance.Column(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), 0, 0,
                                ComposableLambdaKt.composableLambda(composer, -1403449343, true, new SectionColumnContent(this.context, this.palette, this.data, 2)), composer, 3072, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
