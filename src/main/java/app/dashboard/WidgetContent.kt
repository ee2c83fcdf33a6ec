/*
 * Builds the Glance pieces that the app widgets share: colored icon tiles, chips and tags,
 * due-item and tick rows, mood icons, summary cards and link buttons, along with helpers that read
 * the widgets' JSON task data. Colors come from an AccentPalette looked up by hue name. Its
 * primary color is used for text and icons, and its secondary color for backgrounds. Text styling
 * goes through textStyle. Taps either start MainActivity through launchIntent with a link as the
 * intent data, or run TickAction with the item's kind, id, new done state, day and widget.
 * markDone edits a JSON array in place and reports whether it changed anything, and
 * updateAllWidgets refreshes widget kinds by name.
 */
@file:JvmName("WidgetContent")

package app.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.updateAll
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import dev.lantero.kinn.MainActivity
import dev.lantero.kinn.R
import dev.lantero.kinn.widgets.TickAction
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject

@Composable
@JvmName("HueDot")
fun HueDot(@DrawableRes icon: Int, hue: AccentPalette, size: Dp = 30.dp) {
    // Corner radius and icon scale are both derived from size, so at the default 30dp the tile has
    // 9dp corners and a 19.8dp icon; at the 22dp used by showSummaryCard it has 6.6dp corners and
    // a 14.52dp icon.
    Box(
        GlanceModifier.size(size).cornerRadius(size * 0.3f).background(hue.primary),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            provider = ImageProvider(icon),
            contentDescription = null,
            modifier = GlanceModifier.size(size * 0.66f),
        )
    }
}

@Composable
fun HueChip(text: String?, hue: AccentPalette) {
    // A null text renders as an empty chip rather than omitting it, and the text is cut to one
    // line so the chip keeps a fixed height.
    Box(
        GlanceModifier.fillMaxWidth().cornerRadius(16.dp).background(hue.secondary).padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text.orEmpty(),
            style = textStyle(hue.primary, 13.sp),
            maxLines = 1,
        )
    }
}

@Composable
fun CategoryTag(name: String?, hue: AccentPalette, modifier: GlanceModifier = GlanceModifier.fillMaxWidth()) {
    // The caller's modifier comes first, so a caller can replace the default full width, while the
    // rounding, background and padding are always added.
    Box(
        modifier.cornerRadius(16.dp).background(hue.secondary).padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = name.orEmpty(),
            style = textStyle(hue.primary, 12.sp, bold = false),
            maxLines = 1,
        )
    }
}

fun optionalString(json: JSONObject, key: String): String? {
    // Returns null for a missing key, a JSON null or an empty string, so callers only need one
    // null check before falling back to a default.
    return if (json.has(key) && !json.isNull(key)) {
        json.optString(key).ifEmpty { null }
    } else {
        null
    }
}

fun launchIntent(context: Context, link: String): Action {
    // The intent explicitly targets MainActivity, carries the link as its data URI and uses a
    // fixed custom action string, which lets the activity tell widget launches apart.
    return actionStartActivity(
        Intent(context, MainActivity::class.java).apply {
            data = Uri.parse(link)
            action = "es.antonborri.home_widget.action.LAUNCH"
        },
    )
}

fun bottomSpacer(): GlanceModifier {
    return GlanceModifier.height(10.dp)
}

fun JSONArray?.toObjectList(): List<JSONObject> {
    // A null array yields an empty list, and any element that is not a JSON object is skipped
    // rather than failing.
    if (this == null) return emptyList()
    return buildList {
        for (idx in 0 until length()) {
            optJSONObject(idx)?.let(::add)
        }
    }
}

fun textStyle(
    color: ColorProvider,
    size: TextUnit,
    bold: Boolean = true,
    strike: Boolean = false,
    align: TextAlign = TextAlign.Start,
): TextStyle {
    // Non-bold text uses Medium rather than Normal weight.
    val fontWeight = if (bold) FontWeight.Bold else FontWeight.Medium

    return TextStyle(
        color = color,
        fontSize = size,
        fontWeight = fontWeight,
        textAlign = align,
        textDecoration = if (strike) TextDecoration.LineThrough else null,
    )
}

@Composable
fun showDueItem(
    context: Context,
    item: TaskItem,
    link: String,
    header: String?,
    body: String?,
    done: Boolean = false,
    badge: ItemBadge? = null,
) {
    // Items without a usable hue fall back to lilac.
    val hue = WidgetColors.hue(optionalString(item.json, "hue") ?: "lilac")
    // an unparsable due date is treated as no due date
    val dueDate = optionalString(item.json, "due")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

    Row {
        Column(
            modifier = GlanceModifier
                .defaultWeight()
                .cornerRadius(18.dp)
                .background(hue.secondary)
                .padding(12.dp)
                .clickable(launchIntent(context, link)),
        ) {
            header?.let { text ->
                Text(text = text, style = textStyle(hue.primary, 12.sp, strike = done), maxLines = 2)
            }
            body?.let { text ->
                Text(text = text, style = textStyle(hue.primary, 10.sp, bold = false), maxLines = 1)
            }
        }
        // Only the day of the month is shown, so the spacer and label appear only when a due date
        // parsed.
        if (dueDate != null) {
            Spacer(GlanceModifier.width(8.dp))
            Text(
                text = dueDate.dayOfMonth.toString(),
                style = textStyle(hue.primary, 10.sp),
                maxLines = 1,
            )
        }
    }
}

@Composable
fun showItemList(list: ArrayList<JSONObject>, iconSize: Dp = 28.dp) {
    Column(
        modifier = GlanceModifier.fillMaxSize(),
        horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
    ) {
        // Each entry gives one icon stacked vertically; an entry without a mood still takes a slot
        // as a plain tile.
        list.forEach { entry ->
            showMoodIcon(optionalString(entry, "mood"), iconSize)
        }
    }
}

@Composable
fun showTickItem(item: TaskItem, hue: AccentPalette, day: String, widget: String) {
    val kind = optionalString(item.json, "kind")
    val id = optionalString(item.json, "id")
    var modifier: GlanceModifier = GlanceModifier
    // only items that can be identified get a tick action
    if (kind != null && id != null) {
        // The callback sends the opposite of the current done state, so each tap toggles the item,
        // and day and widget go along so TickAction has that context too.
        modifier = modifier.clickable(
            actionRunCallback<TickAction>(
                actionParametersOf(
                    TickAction.kindKey to kind,
                    TickAction.idKey to id,
                    TickAction.doneKey to !item.isDone(),
                    TickAction.dayKey to day,
                    TickAction.widgetKey to widget,
                ),
            ),
        )
    }
    // The 34dp box is the tap target, which is larger than the 18dp ring inside it, and it is
    // drawn even when the item has no tick action.
    Box(
        modifier = modifier.size(34.dp),
        contentAlignment = Alignment.Center,
    ) {
        showColoredIcon(
            if (item.isDone()) {
                R.drawable.tick_ring_checked
            } else {
                R.drawable.tick_ring_unchecked
            },
            hue.primary,
            18.dp,
        )
    }
}

@Composable
@JvmName("showMoodIcon")
fun showMoodIcon(mood: String?, size: Dp, color: ColorProvider = WidgetColors.moodBackground) {
    // Any mood outside this list, including null, gets no image and keeps the color parameter as
    // its background.
    val icon: Int? = when (mood) {
        "excited" -> R.drawable.mood_excited
        "joyful" -> R.drawable.mood_joyful
        "lonely" -> R.drawable.mood_lonely
        "annoyed" -> R.drawable.mood_annoyed
        "anxious" -> R.drawable.mood_anxious
        "sad" -> R.drawable.mood_sad
        "calm" -> R.drawable.mood_calm
        "angry" -> R.drawable.mood_angry
        "bored" -> R.drawable.mood_bored
        "grateful" -> R.drawable.mood_grateful
        "proud" -> R.drawable.mood_proud
        "overwhelmed" -> R.drawable.mood_overwhelmed
        "hopeful" -> R.drawable.mood_hopeful
        "neutral" -> R.drawable.mood_neutral
        "drained" -> R.drawable.mood_drained
        else -> null
    }
    // At size 28dp this gives 8.4dp corners, and a known mood's image is drawn at 16.8dp.
    val modifier = GlanceModifier.size(size).cornerRadius(size * 0.3f)
    val background = if (icon == null) {
        color
    } else {
        // This list must name the same moods as the icon list above, or a mood with an icon falls
        // to the lilac default here.
        val hueName = when (mood) {
            "excited" -> "tangerine"
            "joyful" -> "lemon"
            "lonely" -> "plum"
            "annoyed" -> "lime"
            "anxious" -> "peach"
            "sad" -> "sky"
            "calm" -> "mint"
            "angry" -> "coral"
            "bored" -> "sage"
            "grateful" -> "bubblegum"
            "proud" -> "lilac"
            "overwhelmed" -> "berry"
            "hopeful" -> "aqua"
            "neutral" -> "stone"
            "drained" -> "taffy"
            else -> "lilac"
        }
        WidgetColors.hue(hueName).secondary
    }
    Box(
        modifier = modifier.background(background),
        contentAlignment = Alignment.Center,
    ) {
        if (icon != null) {
            Image(
                provider = ImageProvider(icon),
                contentDescription = mood,
                modifier = GlanceModifier.size(size * 0.6f),
            )
        }
    }
}

@Composable
@JvmName("showColoredIcon")
fun showColoredIcon(@DrawableRes icon: Int, color: ColorProvider, size: Dp) {
    // The tint replaces the drawable's own colors with the given color, so one drawable can serve
    // every hue.
    Image(
        provider = ImageProvider(icon),
        contentDescription = null,
        modifier = GlanceModifier.size(size),
        colorFilter = ColorFilter.tint(color),
    )
}

@Composable
fun showSummaryCard(
    context: Context,
    @DrawableRes icon: Int,
    hue: AccentPalette,
    title: String?,
    summary: String,
    link: String? = null,
) {
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
    ) {
        // The click is set on the row, so the whole icon-and-text row opens the link, and without
        // a link the card is not tappable.
        val rowModifier = if (link != null) GlanceModifier.clickable(launchIntent(context, link)) else GlanceModifier
        Row(modifier = rowModifier, verticalAlignment = Alignment.Vertical.CenterVertically) {
            HueDot(icon, hue, 22.dp)
            Spacer(GlanceModifier.width(10.dp))
            Column(verticalAlignment = Alignment.Vertical.CenterVertically) {
                title?.let { header ->
                    Text(text = header, style = textStyle(hue.primary, 12.sp), maxLines = 2)
                }
                // The summary is required and may wrap to three lines, while the optional title is
                // limited to two.
                Text(text = summary, style = textStyle(hue.primary, 11.sp, bold = false), maxLines = 3)
            }
        }
    }
}

@Composable
fun showLinkButton(context: Context, link: String, content: @Composable () -> Unit) {
    // Corner radius, padding and the click are fixed here, so every link button looks and behaves
    // alike and callers only supply its inner content.
    Box(
        modifier = GlanceModifier
            .fillMaxWidth()
            .cornerRadius(26.dp)
            .background(WidgetColors.buttonBackground)
            .padding(14.dp)
            .clickable(launchIntent(context, link)),
        contentAlignment = Alignment.CenterStart,
    ) {
        content()
    }
}

@Composable
fun showTodayButton(context: Context, data: DashboardData?) {
    // The button always opens the fixed deep link for the today view.
    showLinkButton(context, "kinn://open/today") {
        Text(
            text = "Today",
            style = textStyle(WidgetColors.hue("lilac").primary, 14.sp),
            maxLines = 1,
        )
    }
}

// Refreshes every widget kind except the one given.
suspend fun updateAllWidgets(context: Context, exclude: String?) {
    // With a null exclude all three kinds are refreshed; the refreshes run one after another in
    // this order, each suspending until it finishes.
    listOf("today", "todos", "habits").forEach { kind ->
        if (kind != exclude) {
            widgetTypeFor(kind)?.updateAll(context)
        }
    }
}

/**
 * An unknown or null kind gives null, which updateAllWidgets skips.
 */
fun widgetTypeFor(kind: String?): WidgetKind? = when (kind) {
    "today" -> WidgetKind(3)
    "todos" -> WidgetKind(4)
    "habits" -> WidgetKind(1)
    else -> null
}

// Sets "done" on every entry with the given id; returns whether anything changed.
fun markDone(key: String?, done: Boolean, array: JSONArray?): Boolean {
    // A null array counts as no change.
    if (array == null) return false
    var changed = false
    for (idx in 0 until array.length()) {
        val item = array.optJSONObject(idx) ?: continue
        // optString returns an empty string for a missing id, so a null key matches nothing; a
        // missing done reads as false. Every matching entry is updated, including duplicates, and
        // entries already in the requested state are left alone.
        if (item.optString("id") == key &&
            item.optBoolean("done") != done
        ) {
            item.put("done", done)
            changed = true
        }
    }
    return changed
}

typealias WidgetColors = Palettes

typealias ItemBadge = AppBundleConfig

// The Java form of textStyle: the one flag is whichever of bold and strike the caller gave,
// and defaults marks the parameters left at their default (4 bold, 8 strike, 16 align).
@JvmName("textStyle")
fun textStyle(color: ColorProvider, size: TextUnit, flag: Boolean, align: Int, defaults: Int): TextStyle {
    // Codes outside 1, 2, 3 and 5 fall to Start.
    val textAlign = when (align) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        5 -> TextAlign.End
        else -> TextAlign.Start
    }
    // Example: defaults 12 marks both bold and strike as defaulted, giving bold true and strike
    // false whatever flag is; defaults 4 with flag true gives bold and a strike line; align 3 with
    // defaults 0 gives Center.
    return textStyle(
        color,
        size,
        bold = defaults and 4 != 0 || flag,
        strike = defaults and 8 == 0 && flag,
        align = if (defaults and 16 != 0) TextAlign.Start else textAlign,
    )
}

// Contents of the 34dp launch button and of the 14dp goal dot: the goal icon at 62% of the size.
@JvmField
val launchButtonIcon: @Composable () -> Unit = { IconSizedContent(34f, R.drawable.ic_goals).invoke(currentComposer, 0) }

@JvmField
val goalDotIcon: @Composable () -> Unit = { IconSizedContent(14f, R.drawable.ic_goals).invoke(currentComposer, 0) }

// A list row (DueDateRow): the tick, the title, then the due label and the streak; a tap opens link.
@Composable
fun itemRow(
    context: Context,
    item: TaskItem,
    link: String,
    day: String,
    widget: String,
    streak: Boolean = false,
    labels: AppBundleConfig? = null,
) {
    // Hue and due date are read the same way as in showDueItem, so both rows color and date an
    // item alike.
    val hue = WidgetColors.hue(optionalString(item.json, "hue") ?: "lilac")
    // an unparsable due date is treated as no due date
    val dueDate = optionalString(item.json, "due")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
    Row(
        modifier = GlanceModifier.fillMaxWidth().clickable(launchIntent(context, link)),
        verticalAlignment = Alignment.Vertical.CenterVertically,
    ) {
        // The row scope is passed as the receiver so that the content is laid out as children of
        // this Row, with a null date when the due value is missing or unparsable.
        DueDateRow(item, hue, day, widget, labels, dueDate, streak).invoke(this, currentComposer, 0)
    }
}

// The Java form of showItemList: a week of mood entries, drawn as one row (EmotionListContent).
@Composable
@JvmName("showItemList")
fun showItemList(week: ArrayList<MoodEntry>, iconSize: Dp = 28.dp) {
    // A week is drawn across the full width in one row, unlike the JSONObject overload, which
    // stacks its icons in a column.
    Row(modifier = GlanceModifier.fillMaxWidth()) {
        EmotionListContent(week, iconSize.value, 0).invoke(this, currentComposer, 0)
    }
}
