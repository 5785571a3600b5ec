/*
 * Works out how much space the app's cache directories use and formats it as a two-decimal figure
 * with a unit suffix. getTotalCacheSize sums the internal cache directory and, when the external
 * storage state matches a decoded value, the external cache directory, using getDirSize to walk
 * each tree. deleteRecursively removes a file tree depth-first. Every literal string passes
 * through decodeString, which reverses a hex and chained-XOR encoding. The companion's functions
 * use neither of its two instances.
 */
package app.cache

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.IOException
import java.math.BigDecimal

class CacheUtil {

    companion object {

        @JvmField
        val instance = CacheUtil()

        @JvmField
        val sharedInstance = CacheUtil()

        @JvmStatic
        fun FragmentActivity.getTotalCacheSize(): String {
            // The internal cache directory is always counted; the external one is added only when
            // the storage state equals the decoded string.
            var cacheSize = getDirSize(cacheDir)
            if (Environment.getExternalStorageState() == decodeString("22061e1f1e1505")) {
                cacheSize += getDirSize(externalCacheDir)
            }
            // The size is divided by 1024 once per tier until it drops below 1. For example,
            // 3,145,728 bytes gives 3072.0 here and 3.0 at the next tier, which is below 1024, so
            // the result is "3.00" followed by the suffix.
            val cacheSizeD = cacheSize / 1024.0
            // Totals under 1024 bytes return a fixed decoded string instead of a number.
            return if (cacheSizeD < 1) {
                decodeString("7f7f")
            } else {
                val cacheSizeM = cacheSizeD / 1024
                if (cacheSizeM < 1) {
                    BigDecimal(java.lang.Double.toString(cacheSizeD)).run {
                        setScale(2, BigDecimal.ROUND_HALF_UP)
                    }.toPlainString() + decodeString("04")
                } else {
                    val cacheSizeG = cacheSizeM / 1024
                    if (cacheSizeG < 1) {
                        BigDecimal(java.lang.Double.toString(cacheSizeM)).run {
                            setScale(2, BigDecimal.ROUND_HALF_UP)
                        }.toPlainString() + decodeString("02")
                    } else {
                        val cacheSizeT = cacheSizeG / 1024
                        if (cacheSizeT < 1) {
                            BigDecimal(java.lang.Double.toString(cacheSizeG)).run {
                                setScale(2, BigDecimal.ROUND_HALF_UP)
                            }.toPlainString() + decodeString("0801")
                        } else {
                            // The top tier has no larger unit after it, so a value of 1024 or more
                            // at this tier still gets this suffix.
                            java.math.BigDecimal(cacheSizeT).run {
                                setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString()
                            } + decodeString("1b12")
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // Children are deleted before their directory because only an empty directory can be
            // deleted. The first failure returns false and leaves the remaining files in place.
            if (file.isDirectory) {
                for (child in file.list()) {
                    // 递归调用自身
                    if (!deleteRecursively(File(file, child))) {
                        return false
                    }
                }
            }
            return file.delete()
        }

        @JvmStatic
        fun getDirSize(file: File?): Long {
            var size: Long = 0
            // A null argument throws at the non-null assertion and returns 0. An error partway
            // through returns only the sum counted so far.
            try {
                for (f in file!!.listFiles()) {
                    size = if (f.isDirectory) {
                        size + getDirSize(f)
                    } else {
                        size + f.length()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return size
        }

        // Hex-decodes the input, then undoes a chained XOR over the bytes
        @JvmStatic
        fun decodeString(v: String): String {
            try {
                val HEX = "0123456789abcdef"
                // If the input has an odd length, its last character is ignored. An empty input
                // throws at data[0], which is caught and gives "".
                val len = (v.length / 2)
                val chars = v.toCharArray()
                val data = ByteArray(len)
                for (i in 0 until len) {
                    // A character outside the lowercase hex alphabet gives -1 from indexOf, so
                    // that byte is corrupted rather than raising an error.
                    data[i] = ((HEX.indexOf(chars[i * 2]) shl 4) or HEX.indexOf(chars[i * 2 + 1])).toByte()
                }
                val key = 0x4F
                val xor = 4
                data[0] = (data[0].toInt() xor key).toByte()
                // Each byte is XORed with the already-decoded previous byte and with 4, so
                // decoding must run from left to right.
                for (i in 1 until len) {
                    data[i] = (data[i].toInt() xor data[i - 1].toInt() xor xor).toByte()
                }
                return String(data, Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }
}
