/*
 * Runs one of three jobs chosen by caseIndex on three untyped arguments: case 0 adds a row built
 * from a file url and its info to the activity's short video adapter, case 1 loads a thumbnail,
 * and any other index passes a failed request on to its callback.
 */
package com.app.atlas

import com.app.pjs.AtlasItemInfoCallback
import com.app.pjs.adapter.ShortVideoAdapter
import com.app.pjs.databinding.ItemShortVideoBinding
import java.util.HashMap
import app.dialog.ResponseCallback

/**
 * Each argument is cast only inside run, so an argument that does not match caseIndex fails there
 * with ClassCastException.
 */
class AtlasDataRunnable(@JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?, @JvmField val thirdArg: Any?, @JvmField val caseIndex: Int
) : Runnable {
    override fun run() {
        when (this.caseIndex) {
            0 -> {
                val callback = this.firstArg as AtlasItemInfoCallback
                val fileUrl = this.secondArg as String
                // fileInfo needs at least two entries; a shorter array throws inside the try
                // below, and that exception is only printed.
                val fileInfo = this.thirdArg as Array<String>
                try {
                    val map = HashMap<String, Any?>()
                    // The first value is a decoded prefix followed by fileUrl with every
                    // occurrence of a decoded substring removed.
                    map[AtlasItemInfoCallback.decodeXorHex("7c435a")] = AtlasItemInfoCallback.decodeXorHex("61584440") + fileUrl.replace(AtlasItemInfoCallback.decodeXorHex("55"), "")
                    map[AtlasItemInfoCallback.decodeXorHex("7d494d51")] = fileInfo[0]
                    map[AtlasItemInfoCallback.decodeXorHex("7a5e575b")] = fileInfo[1]
                    AtlasActivity.getShortVideoAdapter(callback.handler.outer).addData(map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val adapter = this.firstArg as ShortVideoAdapter
                val videoData = this.secondArg as HashMap<String, String?>
                val binding = this.thirdArg as ItemShortVideoBinding
                // This case only forwards the three arguments; the loading itself is done by
                // ShortVideoAdapter.loadThumbnail.
                ShortVideoAdapter.loadThumbnail(adapter, videoData, binding)
            }
            else -> {
                // Any other case: reports the error to the callback along with the request's tag
                // and url.
                val request = this.firstArg as ResponseCallback.WebRequest
                val responseCallback = this.secondArg as ResponseCallback<*>
                val error = this.thirdArg as Exception
                responseCallback.onFailure(request.tag, request.url, error)
            }
        }
    }
}
