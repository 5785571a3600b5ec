/*
 * Routes a click by kind: 0 and 1 hand off to static helpers of MainActivity and
 * RandomBeautiesActivity along with their dialogs, and any other kind copies a URL to the
 * clipboard and shows a toast. first and second are cast per kind, so a wrong pairing throws
 * ClassCastException.
 */
package com.app.atlas

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogClickListener3(
    val kind: Int,
    val first: Any,
    val second: Any?
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> MainActivity.openUrlFromConfig(first as MainActivity, second as BottomSheetDialog, v)
            1 -> RandomBeautiesActivity.startDownload(first as RandomBeautiesActivity, second as AlertDialog, v)
            else -> clipboardCopyUrl(
                first as ShortVideoListCallback,
                second as String,
                v
            )
        }
    }

    private fun clipboardCopyUrl(owner: ShortVideoListCallback, url: String, v: View) {
        try {
            val dUrl = url
            // The same decoded string serves as the system service name here and as the clip label
            // below.
            val clipboard = v.context.getSystemService(
                ShortVideoListCallback.decodeString("451e1408031c1f0207")
            ) as ClipboardManager
            val clip = ClipData.newPlainText(
                ShortVideoListCallback.decodeString("451e1408031c1f0207"),
                ShortVideoListCallback.decodeString("4e0d1115") + dUrl
            )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                owner.owner.`this$0`.context, ShortVideoListCallback.decodeString("c35038797c2f417f09647e04"),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            // Any failure is only logged, and the toast is then skipped.
            e.printStackTrace()
        }
    }

}
