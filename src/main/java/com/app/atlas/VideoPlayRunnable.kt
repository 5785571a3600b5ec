package com.app.atlas

import android.view.View
import android.widget.Toast
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.exoplayer2.source.rtsp.ufe99u644ufea9u62c_2
import com.google.android.exoplayer2.source.rtsp.ufeafufeb5u62aufedd_2
import com.google.android.exoplayer2.source.rtsp.ufeddu628u640u642_2
import kotlin.jvm.internal.u62bu64au63au647_2
import listeners.ListenerHolder

/**
 * One Runnable type covering two jobs, selected by kind. The public constructors pair kind with
 * the types that run() casts first and second to, so constructing with the private constructor and
 * a mismatched kind would throw ClassCastException.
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

    constructor(loadable: ufeafufeb5u62aufedd_2, url: String, channel: ufeddu628u640u642_2) : this(
        1,
        loadable,
        channel,
        url
    )

    /**
     * Kind 0 runs playVideo. Every other value runs registerChannel.
     */
    override fun run() {
        when (kind) {
            0 -> playVideo(
                first as ShortVideoUrlCallback,
                second as Array<String>
            )

            else -> registerChannel(
                first as ufeafufeb5u62aufedd_2,
                second as ufeddu628u640u642_2
            )
        }
    }

    private fun playVideo(owner: ShortVideoUrlCallback, ss: Array<String>) {
        // Nothing happens unless the first element contains the decoded marker. An empty array
        // throws here because ss[0] does not exist.
        if (ss[0].contains(ShortVideoUrlCallback.decodeString("6f6b79757e"))
        ) {
            val handler = owner.outer
            // The transition must begin before the visibility change so that showing the panel is
            // animated.
            TransitionManager.beginDelayedTransition(
                handler.activity.binding.root,
                AutoTransition()
            )
            val activity = handler.activity
            activity.binding.linear.setVisibility(View.VISIBLE)
            Toast.makeText(
                activity.context,
                ShortVideoUrlCallback.decodeString("f13b70310c7a021a6c011b61"),
                Toast.LENGTH_SHORT
            )
                .show()
            // Every occurrence of the decoded character is stripped from url before the prefix is
            // added. The button listeners below still receive the unstripped url.
            activity.binding.videoview.setUrl(
                u62bu64au63au647_2.ثيغه(
                    ShortVideoUrlCallback.decodeString("71687470")
                            + url.replace(ShortVideoUrlCallback.decodeString("45"), "")
                )
            )
            activity.binding.videoview.start()
            activity.binding.button1.setOnClickListener(ClipboardCopyListener(owner, url))
            activity.binding.button2.setOnClickListener(DialogOptionClickListener(1, owner, url))
        }
    }

    private fun registerChannel(
        loadable: ufeafufeb5u62aufedd_2,
        channel: ufeddu628u640u642_2
    ) {
        // This assumes loadable.بﺙذن is a ListenerHolder whose listener is a u628ufe99u630u646_2.
        // Any other type throws ClassCastException.
        val listener =
            (loadable.بﺙذن as ListenerHolder).listener as ufe99u644ufea9u62c_2.u628ufe99u630u646_2
        listener.بﺙذن = url
        val dataListener = channel.فمضﺝ()
        val period = listener.`this$0`
        // The data listener is registered under the channel id, and ضتﻭذ is set, only when فمضﺝ
        // returns a listener. ﻭﻍﺫﻉ runs in either case.
        if (dataListener != null) {
            val target = period.فﻍﺥﻙ
            val id = channel.ﺵﺱﻭع()
            target.غطدس.ﺝمحﺯ.put(id, dataListener)
            period.ضتﻭذ = true
        }
        period.ﻭﻍﺫﻉ()
    }
}
