package com.app.atlas

import com.app.pjs.databinding.FragmentThreeBinding
import com.app.pjs.fragment.ThreeFragment
import http.HttpRequest

/**
 * Runnable that picks one of two actions by caseIndex and casts firstArg and secondArg to the
 * types that action expects. A mismatched pair fails with ClassCastException only when run.
 */
class DispatchRunnable3(@JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?, @JvmField val secondArg: Any?
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                val activityCallback = this.firstArg as ShortVideoGetCallback
                val url = this.secondArg as String
                val request = HttpRequest()
                // Spaces are stripped from the url before it is appended to the decoded prefix to
                // form the request address.
                request.url = ShortVideoGetCallback.decodeString("141a0602") + url.replace(ShortVideoGetCallback.decodeString("20"), "")
                // The callback is handed the original url, not the stripped one.
                request.build().enqueue(ShortVideoListCallback(activityCallback, url))
            }
            1 -> {
                val fragment = this.firstArg as ThreeFragment
                val binding = this.secondArg as FragmentThreeBinding
                ThreeFragment.setupViewPager(fragment, binding)
            }
        }
    }
}
