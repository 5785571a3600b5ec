/*
 * Holds four UI and network tasks selected by kind. Kind 0 starts an HTTP request whose response
 * goes to an AtlasListCallback. Kind 1 loads an image from a map into the buyer-welfare image view
 * through Glide. Kind 2 shows a bitmap on a short-video item, and kind 3 refreshes the tail rows
 * of a game fragment's list.
 */
package com.app.atlas

import android.graphics.Bitmap
import com.app.pjs.adapter.ShortVideoAdapter
import com.app.pjs.databinding.FragmentMovieBinding
import com.app.pjs.databinding.ItemShortVideoBinding
import com.app.pjs.fragment.GameFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import http.HttpRequest
import java.util.HashMap
import java.util.Objects

/**
 * Runnable that dispatches on kind, from 0 to 3. first and second are cast to the types that kind
 * expects, so a mismatch throws ClassCastException.
 */
class DispatchRunnable2(
    val kind: Int,
    val first: Any,
    val second: Any?
) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> updateAtlasCallbackUi(
                first as AtlasActivity.Callback,
                second as String
            )

            1 -> updateBuyerWelfareUi(
                first as BuyerWelfareActivity.Callback,
                second as HashMap<String, Any?>
            )

            2 -> updateShortVideoUi(
                first as ItemShortVideoBinding,
                second as Bitmap
            )

            3 -> updateGameFragmentUi(
                first as GameFragment.Callback,
                second as FragmentMovieBinding
            )
        }
    }

    private fun updateAtlasCallbackUi(owner: AtlasActivity.Callback, url: String) {
        val request = HttpRequest()
        // The request URL is a decoded prefix plus url with every decoded character removed; the
        // callback still receives the untouched url.
        request.url = AtlasActivity.Callback.decryptConstant("7e776b6f") +
                url.replace(AtlasActivity.Callback.decryptConstant("4a"), "")
        request.build().enqueue(AtlasListCallback(owner, url))
    }

    private fun updateBuyerWelfareUi(
        owner: BuyerWelfareActivity.Callback,
        hashMap: HashMap<String, Any?>
    ) {
        var key = ""
        val activity = owner.activity
        val builder = Glide.with(activity.context).asBitmap()
        // Decodes the map key from its hex form
        try {
            // Parses the 12 hex digits into 6 bytes, two digits per byte, with the first digit as
            // the high nibble; for example, digits a and f give (10 shl 4) or 15 = 175.
            val hexChars = "292e20382d34".toCharArray()
            val bytes = ByteArray(6)
            for (i in 0 until 6) {
                val pos = i * 2
                val high = "0123456789abcdef".indexOf(hexChars[pos]) shl 4
                bytes[i] = ("0123456789abcdef".indexOf(hexChars[pos + 1]) or high).toByte()
            }
            val mask: Byte = 42
            // Unchains the bytes: byte 0 is xored with 0x40, and each later byte is xored with the
            // previous decoded byte and with mask, so each result depends on all earlier ones.
            var current = (bytes[0].toInt() xor 0x40).toByte()
            bytes[0] = current
            for (i in 1 until 6) {
                current = (current.toInt() xor bytes[i].toInt() xor mask.toInt()).toByte()
                bytes[i] = current
            }
            key = String(bytes, charset("UTF-8"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Both memory and disk caching are turned off, so the image is fetched again on every run.
        val request = builder.load(hashMap.get(key))
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        request.into(BuyerBitmapTarget(owner, activity.binding.img))
    }

    private fun updateShortVideoUi(binding: ItemShortVideoBinding, bitmap: Bitmap) {
        ShortVideoAdapter.showBitmap(binding, bitmap)
    }

    private fun updateGameFragmentUi(
        owner: GameFragment.Callback,
        binding: FragmentMovieBinding
    ) {
        owner.apply {
            // Notifies only the appended rows, starting at the full list size minus the newly
            // loaded count; for example, 30 items with 10 new gives positions 20 to 29. A missing
            // adapter makes requireNonNull throw.
            Objects.requireNonNull(binding.rv.adapter)?.notifyItemRangeChanged(
                GameFragment.getListmap(fragment).size
                        - GameFragment.getMorelistmap(fragment).size,
                GameFragment.getMorelistmap(fragment).size
            )
        }
    }
}
