package com.app.atlas

import core.Constants
import kotlin.jvm.internal.u62bu64au63au647_2
import network.HttpRequest
import parse.ParseItem
import web.MapTypeTokenAlt

/**
 * Runnable that either starts a parse request for an entered url or passes one parsed item to the
 * request's url handler.
 */
class AtlasParseRunnable(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?, @JvmField val secondArg: Any?
) :
        Runnable {
        override fun run() {
            when (caseIndex) {
                0 -> {
                    val activity = firstArg as AtlasActivity1
                    val inputUrl = secondArg as String
                    val request = HttpRequest()
                    // Spaces are removed from the input before building the address.
                    // AtlasResponseCallback still receives the unmodified input.
                    request.url = u62bu64au63au647_2.`ثيغه`(
                        AtlasActivity1.decodeString("16594541") + inputUrl.replace(
                            AtlasActivity1.decodeString("22"),
                            ""
                        )
                    )
                    request.build().enqueue(AtlasResponseCallback(activity, inputUrl))
                }
                else -> {
                    val webRequest = firstArg as MapTypeTokenAlt.WebRequest
                    val item = secondArg as ParseItem
                    // callbackTag is read but not used.
                    val callbackTag = Constants.self
                    webRequest.url.onItem(item)
                }
            }
        }
    }
