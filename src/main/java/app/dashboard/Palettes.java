/*
 * Builds every colour the widget uses once, in the static initialiser: named accent palettes
 * stored in a map and single day/night ColorProvider constants. pair() makes one provider from a
 * day and a night colour, and buildPalette combines six values into an AccentPalette through
 * pair(). paletteFor looks palettes up by name and falls back to lilac, so an unknown or null name
 * still gives a usable palette.
 */
package app.dashboard;

import androidx.compose.ui.graphics.ColorKt;
import androidx.glance.unit.ColorProvider;

import glance.Glance;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class Palettes {
    public static final ColorProvider buttonBackground;
    public static final ColorProvider clear;
    public static final ColorProvider cream;
    public static final ColorProvider grey;
    public static final ColorProvider greyText;
    public static final ColorProvider ink;
    public static final ColorProvider lavender;
    public static final ColorProvider moodBackground;
    /**
     * A read-only map from palette name to AccentPalette with fifteen entries; it is declared as
     * Object, so readers cast it to Map.
     */
    public static final Object palettesByName;
    public static final ColorProvider softPink;
    public static final ColorProvider textDark;
    public static final ColorProvider white;

    static {
        // The six arguments are primary, secondary day, tertiary day, surface day, secondary night
        // and tertiary night, in that order.
        AccentPalette lemon = buildPalette(4294957133L, 4294964159L, 4284236544L, 4287258368L, 4283121719L, 4294958696L);
        AccentPalette mint = buildPalette(4283424950L, 4292081642L, 4278602296L, 4278874967L, 4280828492L, 4285130177L);
        AccentPalette lilac = buildPalette(4290157823L, 4293517823L, 4281737338L, 4284629200L, 4282135642L, 4290882559L);
        AccentPalette bubblegum = buildPalette(4294938051L, 4294959086L, 4285796426L, 4290585973L, 4283117902L, 4294942412L);
        AccentPalette peach = buildPalette(4294945140L, 4294960338L, 4285147136L, 4289676040L, 4283119422L, 4294948489L);
        AccentPalette sky = buildPalette(4285318399L, 4292275711L, 4278664809L, 4279724718L, 4281220186L, 4286762495L);
        AccentPalette coral = buildPalette(4294933371L, 4294958300L, 4285862418L, 4291046701L, 4283116864L, 4294938511L);
        AccentPalette lime = buildPalette(4290176074L, 4293654724L, 4281025536L, 4283134720L, 4282139190L, 4290898021L);
        AccentPalette taffy = buildPalette(4289969638L, 4293191927L, 4281021280L, 4283522201L, 4282137429L, 4290693098L);
        AccentPalette stone = buildPalette(4291806906L, 4294110952L, 4283056177L, 4286015834L, 4282465356L, 4292267972L);
        // Names are matched exactly, so a different spelling or case misses the map and falls back
        // to lilac in paletteFor.
        palettesByName = MapsKt.mapOf(new Pair[]{new Pair("lemon", lemon), new Pair("mint", mint), new Pair("lilac", lilac), new Pair("bubblegum", bubblegum), new Pair("peach", peach), new Pair("sky", sky), new Pair("coral", coral), new Pair("lime", lime), new Pair("taffy", taffy), new Pair("stone", stone), new Pair("tangerine", buildPalette(4294942533L, 4294959042L, 4284559877L, 4290272778L, 4283118901L, 4294946145L)), new Pair("aqua", buildPalette(4284405990L, 4291490551L, 4279128408L, 4279933352L, 4281024597L, 4285980394L)), new Pair("plum", buildPalette(4292123626L, 4294041336L, 4282520148L, 4286390944L, 4282528854L, 4292520685L)), new Pair("berry", buildPalette(4293946523L, 4294627038L, 4284287271L, 4289729098L, 4282919494L, 4294083242L)), new Pair("sage", buildPalette(4289316769L, 4293127648L, 4281090086L, 4283660616L, 4282006855L, 4290170799L))});
        softPink = pair(4294703871L, 4279439391L);
        white = pair(4294967295L, 4280162865L);
        cream = pair(4294177020L, 4280886082L);
        buttonBackground = pair(4293321205L, 4281806677L);
        textDark = pair(4279964976L, 4294242815L);
        greyText = pair(4283057254L, 4291412963L);
        grey = pair(4284438656L, 4289570511L);
        lavender = pair(4284169174L, 4290157823L);
        ink = pair(4294967295L, 4279964976L);
        clear = pair(4279964976L, 4279964976L);
        // The mood background is the same provider object as cream, not a separate colour.
        moodBackground = cream;
    }

    /**
     * The first argument is used for the day colour and the second for the night colour. Both are
     * converted by Color.
     */
    public static ColorProvider pair(long day, long night) {
        // Each long is taken as a packed 32-bit ARGB value.
        long dayColor = ColorKt.Color(day);
        long nightColor = ColorKt.Color(night);
        return Glance.ColorProvider(dayColor, nightColor);
    }

    /**
     * Any name the map lacks, null included, gives the lilac palette; getValue cannot throw here
     * because lilac is always in the map.
     */
    public static AccentPalette paletteFor(String name) {
        AccentPalette accentPalette = (AccentPalette) ((Map) palettesByName).get(name);
        return accentPalette == null ? (AccentPalette) MapsKt.getValue((Map) palettesByName, "lilac") : accentPalette;
    }

    /**
     * Another name for paletteFor with the same fallback.
     */
    public static AccentPalette hue(String name) {
        return paletteFor(name);
    }

    /**
     * Primary never changes between day and night, and surface also uses primary at night, so only
     * six values are needed to fill four day/night pairs.
     */
    public static AccentPalette buildPalette(long primary, long secondaryDay, long tertiaryDay, long surfaceDay, long secondaryNight, long tertiaryNight) {
        return new AccentPalette(pair(primary, primary), pair(secondaryDay, secondaryNight), pair(tertiaryDay, tertiaryNight), pair(surfaceDay, primary));
    }
}
