package com.app.atlas

import com.app.pjs.databinding.FragmentThreeBinding
import com.app.pjs.fragment.ThreeFragment
import core.Constants
import dispatch.Dispatcher
import kotlin.jvm.internal.u62bu64au63au647_2
import network.HttpRequest
import web.MapTypeTokenAlt

/**
 * Runnable that picks one of several actions by caseIndex and casts firstArg and secondArg to the
 * types that action expects. A mismatched pair fails with ClassCastException only when run.
 */
class DispatchRunnable3(@JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?, @JvmField val secondArg: Any?
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                val activityCallback = this.firstArg as ShortVideoActivity2
                val url = this.secondArg as String
                val request = HttpRequest()
                // Spaces are stripped from the url before it is appended to the decoded prefix and
                // passed through ثيغه to form the request address.
                request.url = u62bu64au63au647_2.`ثيغه`(ShortVideoActivity2.decodeString("141a0602") + url.replace(ShortVideoActivity2.decodeString("20"), ""))
                // The callback is handed the original url, not the stripped one.
                request.build().enqueue(ShortVideoResponseCallback(activityCallback, url))
            }
            1 -> {
                val fragment = this.firstArg as ThreeFragment
                val binding = this.secondArg as FragmentThreeBinding
                ThreeFragment.setupViewPager(fragment, binding)
            }
            2 -> {
                val request = this.firstArg as MapTypeTokenAlt.WebRequest
                val extra = this.secondArg as String
                // The id value is read but never used.
                val id = Constants.self
                request.url.addText(extra)
            }
            else -> {
                // Any caseIndex other than 0 to 2 lands here, so a wrong index surfaces as a cast
                // failure rather than being skipped.
                val holder = this.firstArg as Dispatcher.Delivery
                val e = this.secondArg as Exception
                val id = Constants.self
                holder.url.onError(e)
            }
        }
    }
}
