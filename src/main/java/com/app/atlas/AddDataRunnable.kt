/*
 * Builds a three-entry map, one entry joining a decoded prefix with url stripped of a decoded
 * character and two taken from values, and adds it to the short-video adapter reached through
 * owner.
 */
package com.app.atlas

import java.util.HashMap

class AddDataRunnable(
    val owner: AtlasListCallback,
    val url: String,
    val values: Array<String>
) : Runnable {
    override fun run() {
        try {
            val map = HashMap<String, Any>()
            map.put(
                AtlasListCallback.decodeXorHex("52647d"),
                AtlasListCallback.decodeXorHex("4f7f6367")
                        + url.replace(AtlasListCallback.decodeXorHex("7b"), "")
            )
            // Needs at least two values; a shorter array throws, and the catch below only logs it.
            map.put(AtlasListCallback.decodeXorHex("536e6a76"), values[0])
            map.put(AtlasListCallback.decodeXorHex("5479707c"), values[1])
            AtlasActivity.getShortVideoAdapter(owner.outer.outer).addData(map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
