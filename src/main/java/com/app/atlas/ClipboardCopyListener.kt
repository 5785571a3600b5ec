package com.app.atlas

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast

/**
 * Click handler that copies the stored text, with a decoded prefix, to the system clipboard and
 * then shows a toast through the owner's activity context.
 */
class ClipboardCopyListener(
    val owner: ShortVideoUrlCallback,
    val text: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        val clipText = text
        try {
            val clipboard = v.context.getSystemService(
                ShortVideoUrlCallback.decodeString("7a7b716d66797a6762")
            ) as ClipboardManager
            val clip = ClipData.newPlainText(
                ShortVideoUrlCallback.decodeString("7a7b716d66797a6762"),
                ShortVideoUrlCallback.decodeString("71687470") + clipText
            )
            // Any failure here is caught below and only printed, so a failed copy shows neither a
            // toast nor an error to the user.
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                owner.owner.outer.context, ShortVideoUrlCallback.decodeString("fc355d1c194a241a6c011b61"),
                Toast.LENGTH_SHORT
            )
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
