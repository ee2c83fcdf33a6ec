/*
 * Publishes widget previews for Glance receivers and records in SharedPreferences which receiver
 * classes supplied a preview id. generatePreview screens the receiver class, creates an instance
 * so a PreviewProvider can prepare its data, and then runs savePreview while holding a mutex.
 * savePreview inserts the category 7 directly into an IntHashSet's table, passes the set to
 * WidgetPreviewLoader.setWidgetPreviews, and changes preferences only when that call returns zero.
 * The mutex belongs to the singleton, so saves from every caller run one at a time.
 */
package app.homewidget.preview

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import collection.IntHashSet
import collection.findEmptySlot
import collection.growthLimitFor
import collection.nextCapacity
import collection.prepareForRehash
import kotlinx.coroutines.sync.Mutex
import widget.WidgetPreviewLoader

internal object PreviewSaver {
    /**
     * Returns false without side effects below API 35 or for a class that is not a
     * GlanceAppWidgetReceiver. Otherwise the result is whatever savePreview returns.
     */
    suspend fun generatePreview(context: Context, recvClass: Class<*>): Boolean {
        if (Build.VERSION.SDK_INT < 35
            || !GlanceAppWidgetReceiver::class.java.isAssignableFrom(recvClass)
        ) {
            return false
        }

        // This needs a no-argument constructor. The instance is built and preparePreview runs
        // before the lock is taken, so that work can overlap with another caller's save.
        val recv = recvClass.getDeclaredConstructor().newInstance()
        // Id stored for the receiver class; only set when the receiver provides a preview.
        val previewId =
            if (recv is PreviewProvider) {
                recv.preparePreview(context)
                "sample-1"
            } else {
                null
            }
        // The lock makes each save wait until all previous saves have completed.
        mutex.lock()
        try {
            return savePreview(context, recvClass, previewId)
        } finally {
            mutex.unlock(null)
        }
    }

    private val mutex = Mutex()

    /**
     * savePreview does not lock by itself. Callers other than generatePreview are not serialised.
     */
    suspend fun savePreview(
        context: Context,
        recvClass: Class<*>,
        previewId: String?,
    ): Boolean {
        val receiver = recvClass.kotlin
        val loader = WidgetPreviewLoader(context)

        // Set holding the single widget category value 7, filled in place: open addressing with
        // one control byte per slot, probed a group of eight bytes at a time.
        val categories = IntHashSet(1)
        // The spread hash is split into two parts. The upper bits (hash1) pick the starting probe
        // position, and the low seven bits (hash2) become the tag stored in the slot's control
        // byte.
        val hash = 7.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val hash1 = spread ushr 7
        val hash2 = spread and 0x7f
        val mask = categories.capacity
        var probeOffset = hash1 and mask
        var probeIndex = 0
        var index = 0
        probe@ while (true) {
            val metadata = categories.metadata
            val slot = probeOffset shr 3
            // This reads eight control bytes starting at any byte offset. For probeOffset 13, slot
            // is 1 and shift is 40, so the group is bytes 5 to 7 of word 1 followed by bytes 0 to
            // 4 of word 2.
            val shift = (probeOffset and 7) shl 3
            // Kotlin masks shift counts to six bits, so shl 64 acts like shl 0. The sign-derived
            // mask is zero when shift is 0, which stops the whole next word from being ORed in.
            val group = (metadata[slot] ushr shift) or
                ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val tag = hash2.toLong()
            val compared = group xor (tag * 0x0101010101010101L)
            // The tag is broadcast to all eight bytes, so matching bytes XOR to zero. The
            // subtract-and-mask trick then sets the high bit of each zero byte. A false positive
            // can appear above a real match, which is why the element itself is compared.
            var matches = (compared - 0x0101010101010101L) and compared.inv() and HIGH_BITS
            while (true) {
                if (matches != 0L) {
                    // Trailing zeros divided by 8 give the byte index within the group. A match in
                    // byte 2 has 23 trailing zeros, which gives 2.
                    index = (probeOffset + (matches.countTrailingZeroBits() shr 3)) and mask
                    if (categories.elements[index] == 7) {
                        break@probe
                    }
                    // Clears the lowest set bit so the next candidate byte is tried.
                    matches = matches and (matches - 1L)
                    continue
                }
                // No empty slot in this group: move on to the next one.
                if (((group.inv() shl 6) and group and HIGH_BITS) == 0L) {
                    probeIndex += 8
                    // The step grows by 8 on each miss, so successive groups start at offsets +8,
                    // +24, +48 from the first probe.
                    probeOffset = (probeOffset + probeIndex) and mask
                    continue@probe
                }
                index = categories.findFirstAvailableSlot(hash1)
                // A new slot is made only when no growth budget remains and the chosen slot does
                // not already hold control byte 254.
                if (categories.growthLimit == 0 &&
                    ((categories.metadata[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) != 254L
                ) {
                    val capacity = categories.capacity
                    // The table is rebuilt at the same size when capacity exceeds 8 and size is at
                    // most 25/32 of capacity. Otherwise it grows.
                    if (capacity > 8 &&
                        (categories.size * 32L).toULong() <= (capacity * 25L).toULong()
                    ) {
                        // Many deleted slots: rehash in place instead of growing.
                        val table = categories.metadata
                        val tableCapacity = categories.capacity
                        val values = categories.elements
                        prepareForRehash(table, tableCapacity)
                        var i = 0
                        var swapIndex = -1
                        while (i != tableCapacity) {
                            val cell = i shr 3
                            val cellShift = (i and 7) shl 3
                            val control = (table[cell] shr cellShift) and 0xFFL
                            if (control == 128L) {
                                swapIndex = i
                                i++
                                continue
                            }
                            if (control != 254L) {
                                i++
                                continue
                            }
                            val movedHash = values[i].hashCode() * -862048943
                            val movedSpread = movedHash xor (movedHash shl 16)
                            val movedHash1 = movedSpread ushr 7
                            val target = categories.findFirstAvailableSlot(movedHash1)
                            val start = movedHash1 and tableCapacity
                            val movedTag = (movedSpread and 0x7f).toLong()
                            // If the new slot and the current slot fall in the same probe group
                            // relative to the entry's start, the entry stays where it is and only
                            // its tag is rewritten.
                            if (((target - start) and tableCapacity) / 8 == ((i - start) and tableCapacity) / 8) {
                                table[cell] = (table[cell] and (255L shl cellShift).inv()) or (movedTag shl cellShift)
                                // Copies the low seven bytes of word 0 into the last word, keeping
                                // the mirrored tail in step after each change.
                                table[table.size - 1] = (table[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                i++
                                continue
                            }
                            val targetCell = target shr 3
                            val targetWord = table[targetCell]
                            val targetShift = (target and 7) shl 3
                            // If the target holds 128, the entry moves there and its old slot is
                            // marked 128. That slot becomes the swap space for later exchanges.
                            if (((targetWord shr targetShift) and 0xFFL) == 128L) {
                                table[targetCell] =
                                    ((255L shl targetShift).inv() and targetWord) or (movedTag shl targetShift)
                                table[cell] = (table[cell] and (255L shl cellShift).inv()) or (128L shl cellShift)
                                values[target] = values[i]
                                values[i] = 0
                                swapIndex = i
                            } else {
                                table[targetCell] =
                                    (movedTag shl targetShift) or ((255L shl targetShift).inv() and targetWord)
                                if (swapIndex == -1) {
                                    swapIndex = findEmptySlot(table, i + 1, tableCapacity)
                                }
                                values[swapIndex] = values[target]
                                values[target] = values[i]
                                values[i] = values[swapIndex]
                                // The entry swapped into slot i has not been placed yet, so i is
                                // decremented to offset the increment below and revisit that slot.
                                i--
                            }
                            table[table.size - 1] = (table[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                            i++
                        }
                        // The growth budget is recomputed from the unchanged capacity minus the
                        // live entries.
                        categories.growthLimit = growthLimitFor(categories.capacity) - categories.size
                    } else {
                        // Grow the storage and re-insert every full slot.
                        val newCapacity = nextCapacity(categories.capacity)
                        val oldMetadata = categories.metadata
                        val oldElements = categories.elements
                        val oldCapacity = categories.capacity
                        categories.resizeStorage(newCapacity)
                        val newMetadata = categories.metadata
                        val newElements = categories.elements
                        val newMask = categories.capacity
                        for (j in 0 until oldCapacity) {
                            // Bytes below 128 hold a seven-bit tag, so only those slots carry
                            // elements to re-insert.
                            if (((oldMetadata[j shr 3] shr ((j and 7) shl 3)) and 0xFFL) < 128L) {
                                val element = oldElements[j]
                                val elementHash = element.hashCode() * -862048943
                                val elementSpread = elementHash xor (elementHash shl 16)
                                val target = categories.findFirstAvailableSlot(elementSpread ushr 7)
                                val targetCell = target shr 3
                                val targetShift = (target and 7) shl 3
                                val value = (newMetadata[targetCell] and (255L shl targetShift).inv()) or
                                    ((elementSpread and 0x7f).toLong() shl targetShift)
                                newMetadata[targetCell] = value
                                // This writes the mirror copy. With newMask 15 and target 3:
                                // ((3-7) and 15) + 7 = 19, and 19 shr 3 = 2, the tail word past
                                // the 16 real bytes. For target 10 it resolves to word 1, so the
                                // same word is written again.
                                newMetadata[(((target - 7) and newMask) + (newMask and 7)) shr 3] = value
                                newElements[target] = element
                            }
                        }
                    }
                    // The free slot is looked up again because the table layout changed.
                    index = categories.findFirstAvailableSlot(hash1)
                }
                categories.size += 1
                val growthLimit = categories.growthLimit
                val table = categories.metadata
                val cell = index shr 3
                val word = table[cell]
                val cellShift = (index and 7) shl 3
                // The growth budget drops only when the slot filled held 128. Reusing a slot with
                // any other control byte leaves it unchanged.
                categories.growthLimit = growthLimit - if (((word shr cellShift) and 0xFFL) == 128L) 1 else 0
                val tableMask = categories.capacity
                val control = (word and (255L shl cellShift).inv()) or (tag shl cellShift)
                table[cell] = control
                // The first group is mirrored at the end of the metadata.
                table[(((index - 7) and tableMask) + (tableMask and 7)) shr 3] = control
                break@probe
            }
        }
        // Both the hit path and the insert path end with index pointing at 7's slot, so the
        // element is written here once.
        categories.elements[index] = 7

        val result = loader.setWidgetPreviews(receiver, categories)
        // A nonzero result leaves the preferences untouched.
        if (result != 0) {
            return false
        }
        // Entries are keyed by the receiver's class name. A receiver without a preview id has its
        // key removed instead of being kept from an earlier save.
        recvClass.sharedPreferences(context).edit {
            if (previewId == null) {
                remove(recvClass.name)
            } else {
                putString(recvClass.name, previewId)
            }
        }

        return true
    }

    /**
     * Every receiver class uses the same private preferences file. The receiver class does not
     * affect which file is opened.
     */
    private inline fun Class<*>.sharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    private const val PREFERENCES_FILE = "HomeWidgetPreviews"

    // High bit of every byte in a group word.
    private const val HIGH_BITS = -0x7f7f7f7f7f7f7f80L
}
