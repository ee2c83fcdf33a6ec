package collection

/**
 * The project's open-addressing set of ints, as PreviewSaver fills it: one control byte a slot
 * (128 empty, 254 deleted, 255 the sentinel after the last slot, 0..127 a full slot's tag),
 * capacity a mask (2^n - 1), and the first group of control bytes mirrored after the sentinel.
 */
class IntHashSet(initialCapacity: Int) {
    var metadata = LongArray(0)
    var elements = IntArray(0)
    var capacity = 0
    var size = 0
    var growthLimit = 0

    init {
        resizeStorage(maxOf(7, -1 ushr Integer.numberOfLeadingZeros(maxOf(initialCapacity, 1))))
    }

    /** Empty storage for the given capacity, keeping size: the caller puts the elements back. */
    fun resizeStorage(newCapacity: Int) {
        capacity = newCapacity
        metadata = LongArray((newCapacity + 1) / 8 + 1) { ALL_EMPTY }
        writeControl(metadata, newCapacity, SENTINEL)
        metadata[metadata.size - 1] = (metadata[0] and MIRRORED_BYTES) or Long.MIN_VALUE
        elements = IntArray(newCapacity)
        growthLimit = growthLimitFor(newCapacity) - size
    }

    /** The first empty or deleted slot on the probe sequence of hash1. */
    fun findFirstAvailableSlot(hash1: Int): Int {
        var probeOffset = hash1 and capacity
        var probeIndex = 0
        while (true) {
            val slot = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val group = (metadata[slot] ushr shift) or
                ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val available = group and (group.inv() shl 7) and HIGH_BITS
            if (available != 0L) {
                return (probeOffset + (available.countTrailingZeroBits() shr 3)) and capacity
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }
}

/** The first empty slot in start until end, or -1. */
fun findEmptySlot(metadata: LongArray, start: Int, end: Int): Int {
    for (index in start until end) {
        if (readControl(metadata, index) == EMPTY) return index
    }
    return -1
}

/** How many slots of a table with this capacity may be full. */
fun growthLimitFor(capacity: Int): Int = if (capacity == 7) 6 else capacity - capacity / 8

fun nextCapacity(capacity: Int): Int = if (capacity == 0) 7 else capacity * 2 + 1

/** Before an in-place rehash: full slots become deleted (to be placed again), the rest empty. */
fun prepareForRehash(metadata: LongArray, capacity: Int) {
    for (index in 0 until capacity) {
        writeControl(metadata, index, if (readControl(metadata, index) < EMPTY) DELETED else EMPTY)
    }
    writeControl(metadata, capacity, SENTINEL)
    metadata[metadata.size - 1] = (metadata[0] and MIRRORED_BYTES) or Long.MIN_VALUE
}

internal fun readControl(metadata: LongArray, index: Int): Long =
    (metadata[index shr 3] shr ((index and 7) shl 3)) and 0xFFL

private fun writeControl(metadata: LongArray, index: Int, control: Long) {
    val shift = (index and 7) shl 3
    metadata[index shr 3] = (metadata[index shr 3] and (0xFFL shl shift).inv()) or (control shl shift)
}

private const val EMPTY = 128L
private const val DELETED = 254L
private const val SENTINEL = 255L
private const val ALL_EMPTY = -0x7f7f7f7f7f7f7f80L
private const val HIGH_BITS = -0x7f7f7f7f7f7f7f80L
private const val MIRRORED_BYTES = 0xFFFFFFFFFFFFFFL
