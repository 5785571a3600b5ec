/*
 * Shows the player panel and plays a resolved address when the first response string contains a
 * decoded marker. It then wires one button to copy url to the clipboard and another to a
 * DialogOptionClickListener of kind 1.
 */
package com.app.atlas

import android.view.View
import android.widget.Toast
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.app.pjs.DialogOptionClickListener

/**
 * Runnable that shows and starts the short-video player with a resolved address. The public
 * constructor pairs kind with the types that run() casts first and second to.
 */
class VideoPlayRunnable private constructor(
    val kind: Int,
    val first: Any,
    val second: Any?,
    val url: String
) : Runnable {

    constructor(owner: ShortVideoUrlCallback, ss: Array<String>, url: String) : this(
        0,
        owner,
        ss,
        url
    )

    /**
     * Kind 0 runs playVideo.
     */
    override fun run() {
        when (kind) {
            0 -> playVideo(
                first as ShortVideoUrlCallback,
                second as Array<String>
            )
        }
    }

    private fun playVideo(owner: ShortVideoUrlCallback, ss: Array<String>) {
        // ss must hold at least one item; when the marker is absent, nothing happens.
        if (ss[0].contains(ShortVideoUrlCallback.decodeString("6f6b79757e"))
        ) {
            val handler = owner.owner
            // The delayed transition starts before the visibility change so that AutoTransition
            // animates the panel appearing.
            TransitionManager.beginDelayedTransition(
                handler.outer.binding.root,
                AutoTransition()
            )
            val activity = handler.outer
            activity.binding.linear.setVisibility(View.VISIBLE)
            Toast.makeText(
                activity.context,
                ShortVideoUrlCallback.decodeString("f13b70310c7a021a6c011b61"),
                Toast.LENGTH_SHORT
            )
                .show()
            // Plays the prefixed url with a decoded character removed, while both buttons receive
            // the unmodified url.
            activity.binding.videoview.setUrl(
                ShortVideoUrlCallback.decodeString("71687470")
                        + url.replace(ShortVideoUrlCallback.decodeString("45"), "")
            )
            activity.binding.videoview.start()
            activity.binding.button1.setOnClickListener(ClipboardCopyListener(owner, url))
            activity.binding.button2.setOnClickListener(DialogOptionClickListener(1, owner, url))
        }
    }
}

