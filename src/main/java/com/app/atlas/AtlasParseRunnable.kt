package com.app.atlas

import com.app.pjs.AtlasItemInfoCallback
import http.HttpRequest

/**
 * Runnable that starts a parse request for one item a parse line listed.
 */
class AtlasParseRunnable(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?, @JvmField val secondArg: Any?
) :
        Runnable {
        override fun run() {
            when (caseIndex) {
                0 -> {
                    val activity = firstArg as AtlasGetCallback
                    val inputUrl = secondArg as String
                    val request = HttpRequest()
                    // Spaces are removed from the input before building the address.
                    // AtlasItemInfoCallback still receives the unmodified input.
                    request.url = AtlasGetCallback.decryptConstant("16594541") + inputUrl.replace(
                            AtlasGetCallback.decryptConstant("22"),
                            ""
                        )
                    request.build().enqueue(AtlasItemInfoCallback(activity, inputUrl))
                }
            }
        }
    }
