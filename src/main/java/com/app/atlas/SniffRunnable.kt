/*
 * Runs one of four tasks chosen by kind. Kind 0 sends an HTTP request answered by
 * ShortVideoUrlCallback, and kind 1 puts a possibly null bitmap on a video-sniff item. Kind 2 sets
 * up the TwoFragment view pager, and kind 3 passes a stored result's code and value to a
 * ResponseCallback.
 */
package com.app.atlas

import android.graphics.Bitmap
import app.dialog.ResponseCallback
import com.app.pjs.adapter.VideoSniffAdapter
import com.app.pjs.databinding.FragmentTwoBinding
import com.app.pjs.databinding.ItemVideoSniffBinding
import com.app.pjs.fragment.TwoFragment
import http.HttpRequest

/**
 * Runnable that dispatches on kind, from 0 to 3. The casts of first and second must match the kind
 * chosen, or ClassCastException is thrown.
 */
class SniffRunnable(
    val kind: Int,
    val first: Any,
    val second: Any?
) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> requestUrl(first as ShortVideoPostCallback, second as String)
            1 -> updateVideoSniffAdapter(
                first as ItemVideoSniffBinding,
                second as Bitmap?
            )

            2 -> setupViewPager(
                first as TwoFragment,
                second as FragmentTwoBinding
            )

            3 -> resultRunnable(
                first as ResponseCallback.Result,
                second as ResponseCallback<Any?>
            )
        }
    }

    private fun requestUrl(owner: ShortVideoPostCallback, url: String) {
        val request = HttpRequest()
        // Builds the URL from a decoded prefix and url minus a decoded character, while
        // ShortVideoUrlCallback receives the original url.
        request.url = ShortVideoPostCallback.decodeString("4c617d79") + url.replace(ShortVideoPostCallback.decodeString("78"), "")
        request.build().enqueue(ShortVideoUrlCallback(owner, url))
    }

    private fun updateVideoSniffAdapter(
        binding: ItemVideoSniffBinding,
        bitmap: Bitmap?
    ) {
        VideoSniffAdapter.setBindingBitmap(binding, bitmap)
    }

    private fun setupViewPager(
        owner: TwoFragment,
        binding: FragmentTwoBinding
    ) {
        TwoFragment.setupViewPager(owner, binding)
    }

    private fun resultRunnable(
        result: ResponseCallback.Result,
        listener: ResponseCallback<Any?>
    ) {
        // Delivers on whichever thread runs this Runnable, so where it is posted decides where the
        // listener runs.
        listener.deliver(
            result.code,
            result.value
        )
    }
}
