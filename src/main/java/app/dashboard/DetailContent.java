/*
 * Supplies Glance child content for three layouts, chosen by kind. Kind 0 shows a task's title and
 * a label line. Kind 1 builds a row with a colored goal dot, a weighted text column and an
 * optional mood icon. Any other kind shows a main line with an optional grey second line. Kind 1
 * nests a kind 0 instance as its column content, so the row and its text share the same task and
 * palette. content and theme are untyped and cast per kind, so the constructor used must match the
 * kind.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;

import glance.Glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class DetailContent implements Function3<Object, Composer, Integer, Unit> {

    public final int kind;

    public final Object content;

    public final Object theme;

    /**
     * For kind 0, content must be a TaskItem and theme an AccentPalette; for kinds other than 0
     * and 1, both must be Strings.
     */
    public DetailContent(final Object content, final int kind, final Object theme) {
        this.kind = kind;
        this.content = content;
        this.theme = theme;
    }

    /**
     * Builds the kind 1 row for one task drawn in the given palette.
     */
    public DetailContent(final AccentPalette theme, final TaskItem item) {
        kind = 1;
        this.theme = theme;
        content = item;
    }

    @Override
    public final Unit invoke(final Object scope, final Composer composer, final Integer changed) {
        switch (kind) {
            case 0 -> {
                final TaskItem item = (TaskItem) content;
                final AccentPalette palette = (AccentPalette) theme;

                final JSONObject json = item.json;
                // The title is read twice, once to choose the group and once to draw it. The two
                // branches use different replace group keys, so Compose treats a title appearing
                // or vanishing as a change in structure.
                if (WidgetContent.optionalString(json, "title") != null) {
                    composer.startReplaceGroup(1087547842);
                    final String str = WidgetContent.optionalString(json, "title");
                    Intrinsics.checkNotNull(str);

                    final int textSize = 13;
                    final ColorProvider color = palette.tertiary;
                    final TextStyle textStyle = WidgetContent.textStyle(color, TextUnitKt.getSp(textSize), false, 0, 28);
                    TextKt.Text(str, null, textStyle, 1, composer, 3072, 2);

                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1076722487);
                    composer.endReplaceGroup();
                }
                // "openLabel", followed by "pleasantLabel" when present
                final String pleasantLabel = WidgetContent.optionalString(json, "pleasantLabel");
                // With openLabel "Daily" and pleasantLabel "calm", the line reads "Daily · calm".
                // With no pleasantLabel it is just "Daily", and with neither key it is the empty
                // string, so this Text is emitted in every case.
                final String str3;
                if (pleasantLabel == null) {
                    final String openLabel = WidgetContent.optionalString(json, "openLabel");
                    str3 = openLabel != null ? openLabel : "";
                } else {
                    final String openLabel = WidgetContent.optionalString(json, "openLabel");
                    str3 = (openLabel != null ? openLabel : "") + " · " + pleasantLabel;
                }
                final int textSize = 11;
                final ColorProvider color = palette.tertiary;
                final TextStyle textStyle = WidgetContent.textStyle(color, TextUnitKt.getSp(textSize), false, 0, 24);
                TextKt.Text(str3, null, textStyle, 1, composer, 3072, 2);
            }
            case 1 -> {
                final AccentPalette palette = (AccentPalette) this.theme;
                final TaskItem item = (TaskItem) content;
                final RowScope row = (RowScope) scope;

                final int sizeDp = 14;
                final int radiusDp = 4;
                final GlanceModifier.Companion begin = GlanceModifier.Companion;
                // The dot is a 14 dp square with 4 dp corners, filled with the palette's primary
                // color, and goalDotIcon is drawn inside it.
                final GlanceModifier sized = Glance.size(begin, sizeDp);
                final GlanceModifier rounded = Glance.cornerRadius(sized, radiusDp);
                final GlanceModifier background = BackgroundKt.background(rounded, palette.primary);
                BoxKt.Box(background, null, WidgetContent.goalDotIcon, composer, 384, 2);
                SpacerKt.Spacer(Glance.width(begin, 10), composer, 0, 0);
                // The column takes the remaining row width through defaultWeight, which pushes the
                // optional mood icon to the row's end.
                Glance.Column(row.defaultWeight(GlanceModifier.Companion), 0, 0, ComposableLambdaKt.composableLambda(composer, -2020505493, true,
                    new DetailContent(item, 0, palette)), composer, 3072, 6);
                // Each branch opens its own group, and the shared endReplaceGroup below closes
                // whichever one was opened.
                if (WidgetContent.optionalString(item.json, "emotion") != null) {
                    composer.startReplaceGroup(-983317692);
                    SpacerKt.Spacer(Glance.width(begin, 6), composer, 0, 0);
                    WidgetContent.showMoodIcon(WidgetContent.optionalString(item.json, "emotion"), 26, null, composer, 48, 4);
                } else {
                    composer.startReplaceGroup(-994502399);
                }
                composer.endReplaceGroup();
            }
            default -> {
                // Here content is the main line and theme the second line; theme must not be null
                // because its length is read.
                final String str = (String) content;
                final String str2 = (String) theme;

                TextKt.Text(str, null, WidgetContent.textStyle(Palettes.textDark, TextUnitKt.getSp(16), false, 0, 28), 1, composer, 3072, 2);
                // An empty second line emits no Text at all rather than an empty one.
                if (str2.length() > 0) {
                    composer.startReplaceGroup(354206322);
                    TextKt.Text(str2, null,
                        WidgetContent.textStyle(Palettes.greyText, TextUnitKt.getSp(12), false, 0, 28), 1, composer, 3072, 2);
                } else {
                    composer.startReplaceGroup(350559048);
                }
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

}
