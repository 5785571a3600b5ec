package com.app.atlas

import android.graphics.Bitmap
import android.net.Uri
import callback.Callback
import com.app.pjs.adapter.VideoSniffAdapter
import com.app.pjs.databinding.FragmentTwoBinding
import com.app.pjs.databinding.ItemVideoSniffBinding
import com.app.pjs.fragment.TwoFragment
import http.HttpRequest
import kotlin.jvm.internal.u62bu64au63au647_2
import save.SaveRequest

/**
 * Runnable that dispatches on kind, from 0 to 3, with any other value running setFinish. The casts
 * of first and second must match the kind chosen, or ClassCastException is thrown.
 */
class SniffRunnable(
    val kind: Int,
    val first: Any,
    val second: Any?
) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> requestUrl(first as ShortVideoActivity.UrlHandler, second as String)
            1 -> updateVideoSniffAdapter(
                first as ItemVideoSniffBinding,
                second as Bitmap
            )

            2 -> setupViewPager(
                first as TwoFragment,
                second as FragmentTwoBinding
            )

            3 -> resultRunnable(
                first as Callback.Result,
                second as Callback
            )

            else -> setFinish(first as SaveRequest.Task, second as Uri)
        }
    }

    private fun requestUrl(owner: ShortVideoActivity.UrlHandler, url: String) {
        val request = HttpRequest()
        // The decoded character is removed from url before the prefix is added.
        // ShortVideoUrlCallback receives the original url.
        request.url = u62bu64au63au647_2.ثيغه(
            ShortVideoActivity.UrlHandler.decodeString("4c617d79")
                    + url.replace(ShortVideoActivity.UrlHandler.decodeString("78"), "")
        )
        request.build().enqueue(ShortVideoUrlCallback(owner, url))
    }

    private fun updateVideoSniffAdapter(
        binding: ItemVideoSniffBinding,
        bitmap: Bitmap
    ) {
        VideoSniffAdapter.showThumbnail(binding, bitmap)
    }

    private fun setupViewPager(
        owner: TwoFragment,
        binding: FragmentTwoBinding
    ) {
        TwoFragment.setupViewPager(owner, binding)
    }

    private fun resultRunnable(
        result: Callback.Result,
        listener: Callback
    ) {
        listener.deliver(
            result.key,
            result.value
        )
    }

    private fun setFinish(task: SaveRequest.Task, saveUri: Uri) {
        task.run {
            // running is cleared before finish is called, so code reached from finish already sees
            // the task as stopped.
            running = false
            finish(saveUri)
        }
    }
}
