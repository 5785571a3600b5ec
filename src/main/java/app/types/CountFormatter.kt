/*
 * Static helpers grouped in one stateless object: collection shortcuts, bounded reading of system
 * properties, span replacement on a SpannableStringBuilder, dp-to-pixel conversion and a compact
 * count formatter. The formatter builds its numeric limits, suffixes and separator characters at
 * run time through hexXorDecode, so its output depends on that decoder. The Int overload of
 * systemProp delegates to the Long one, which holds all parsing and range checks.
 */
package app.types

import android.content.res.Resources
import android.text.SpannableStringBuilder
import java.math.BigDecimal
import java.util.AbstractCollection
import java.util.Collections

object CountFormatter {

    @JvmStatic
    fun firstOrDefault(collection: AbstractCollection<*>, fallback: String): Any? {
        val iterator = collection.iterator()
        return if (iterator.hasNext()) iterator.next() else fallback
    }

    /** Reads a long system property, falling back to [defaultValue] when it is not set. */
    @JvmStatic
    fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        // A SecurityException from the lookup counts as an unset property, so both cases return
        // defaultValue without parsing.
        val value = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            null
        } ?: return defaultValue
        val parsed = value.toLongOrNull()
            ?: error("System property '$propertyName' has unrecognized value '$value'")
        // Bounds are inclusive: with range 1..10 a value of 10 passes while 11 throws
        // IllegalStateException through error, just as a non-numeric value does.
        if (parsed !in minValue..maxValue) {
            error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
        }
        return parsed
    }

    @JvmStatic
    fun lastElement(iterable: Iterable<*>): Any? {
        // Lists are read by index, while other iterables are walked to their end; an empty
        // non-list iterable throws NoSuchElementException from iterator.next().
        if (iterable is List<*>) {
            if (iterable.isEmpty()) {
                throw NoSuchElementException()
            }
            return iterable[iterable.size - 1]
        }
        val iterator = iterable.iterator()
        var element: Any?
        do {
            element = iterator.next()
        } while (iterator.hasNext())
        return element
    }

    @JvmStatic
    fun unsupportedTypeMessage(type: Any): String {
        return "ClassicTypeCheckerContext couldn't handle ${type::class} $type"
    }

    /** Removes identical spans with flags 33 over the same range, then sets [span]. */
    @JvmStatic
    fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        // getSpans returns every span of this class that overlaps the range, so the start, end and
        // flag checks limit removal to exact duplicates of the new placement.
        for (existing in builder.getSpans(start, end, span.javaClass)) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end
                && builder.getSpanFlags(existing) == 33
            ) {
                builder.removeSpan(existing)
            }
        }
        builder.setSpan(span, start, end, 33)
    }

    @JvmStatic
    fun systemProp(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
        return systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
    }

    @JvmStatic
    fun <T> optimizeReadOnlyList(list: ArrayList<T>): List<T> {
        // Sizes 0 and 1 get new read-only lists, while larger lists are trimmed and returned as
        // the same mutable instance, so later changes to the argument stay visible.
        return when (list.size) {
            0 -> emptyList()
            1 -> listOf(list.first())
            else -> {
                list.trimToSize()
                list
            }
        }
    }

    @JvmStatic
    fun <T> setOfElements(vararg elements: T): Set<T> {
        // toSet drops duplicates and keeps first-occurrence order.
        return if (elements.size > 0) elements.toSet() else emptySet()
    }

    @JvmStatic
    fun formatCompactNumber(count: Int, isSong: Boolean?): StringBuffer {
        val sb = StringBuffer()
        val firstLimit: BigDecimal = BigDecimal(hexXorDecode("0c1d1c"))
        val secondLimit: BigDecimal = BigDecimal(hexXorDecode("0c1d1c1c1c"))
        val thirdLimit: BigDecimal = BigDecimal(hexXorDecode("0c1d1c1c1c1c1c1c1c"))
        val value: BigDecimal = BigDecimal(count)
        val fallback: String
        // A null isSong throws NullPointerException here. For songs, a count strictly below the
        // first limit prints as plain digits, and anything else gets a decoded fallback.
        if (isSong!!) {
            if (value.compareTo(firstLimit) != 0 && value.compareTo(firstLimit) <= 0) {
                return sb.append(count)
            }
            fallback = hexXorDecode("041c0e")
        } else {
            var divideBy2: String
            val n2: String
            // Counts below the second limit print unchanged; larger counts are divided by the
            // second or third limit and given a decoded suffix.
            if (value.compareTo(secondLimit) < 0) {
                divideBy2 = value.toString()
                n2 = ""
            } else if (value.compareTo(secondLimit) == 0 && value.compareTo(secondLimit) > 0
                || value.compareTo(thirdLimit) < 0
            ) {
                n2 = hexXorDecode("d94023")
                divideBy2 = value.divide(secondLimit).toString()
            } else if (value.compareTo(thirdLimit) != 0 && value.compareTo(thirdLimit) <= 0) {
                divideBy2 = ""
                n2 = ""
            } else {
                n2 = hexXorDecode("d94219")
                divideBy2 = value.divide(thirdLimit).toString()
            }
            if (divideBy2 != "") {
                // The quotient is cut at a decoded separator. If the next character matches a
                // decoded value, the separator and everything after it are dropped; otherwise the
                // separator plus exactly one character remain.
                var idx = divideBy2.indexOf(hexXorDecode("13"))
                if (idx != -1) {
                    idx++
                    divideBy2 = when (divideBy2.substring(idx, idx + 1)) {
                        hexXorDecode("0d") -> {
                            divideBy2.substring(0, idx - 1)
                        }
                        else -> {
                            divideBy2.substring(0, idx + 1)
                        }
                    }
                }
                sb.append(divideBy2)
                sb.append(n2)
            }
            // Only an empty result falls through to the decoded fallback.
            if (sb.isNotEmpty()) return sb
            fallback = hexXorDecode("0d")
        }
        sb.append(fallback)
        return sb
    }

    @JvmStatic
    fun <T> addIfNotNull(element: T?, collection: AbstractCollection<T>) {
        if (element != null) {
            collection.add(element)
        }
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val system = Resources.getSystem()
        // Adding 0.5 before truncation rounds positive values to nearest: 10 dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (dp * system.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun <T> singletonSet(element: T): Set<T> {
        // Collections.singleton returns an immutable set.
        return Collections.singleton(element)
    }

    /** Decodes a hex string whose bytes are chained with xor. */
    @JvmStatic
    fun hexXorDecode(encoded: String): String {
        return try {
            val len = encoded.length / 2
            val chars = encoded.toCharArray()
            val bytes = ByteArray(len)
            val hexChars = "0123456789abcdef"

            // Each pair of lowercase hex digits forms one byte, and an odd trailing character is
            // ignored because len rounds down.
            for (i in 0 until len) {
                val hi = hexChars.indexOf(chars[2*i])
                val lo = hexChars.indexOf(chars[2*i + 1])
                bytes[i] = ((hi shl 4) or lo).toByte()
            }
            // The first byte is xored with 61, and each later byte with the previous decoded byte
            // and 28, so decoding must run in order.
            var prev = bytes[0].toInt() xor 61
            bytes[0] = prev.toByte()
            for (i in 1 until len) {
                val temp = bytes[i].toInt() xor prev xor 28
                bytes[i] = temp.toByte()
                prev = temp
            }

            String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
