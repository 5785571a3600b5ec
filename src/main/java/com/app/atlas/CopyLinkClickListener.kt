/*
 * Handles a click in one of two ways chosen by caseIndex: case 0 passes the dialog, url and
 * clicked view to BrowserActivity.dispatchOpenExternalLink, and any other index dismisses the
 * dialog, copies an address built from the url to the clipboard and shows a short toast.
 */
package com.app.atlas

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

class CopyLinkClickListener(@JvmField val holder: Any?,
    @JvmField val dialog: AlertDialog, @JvmField val url: String, @JvmField val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.caseIndex) {
            0 -> {
                val clickedView = view
                val link = this.url
                BrowserActivity.dispatchOpenExternalLink(this.holder as BrowserActivity, this.dialog, link, clickedView)
            }
            else -> {
                // Here holder must be a ShortVideoUrlCallback, and its owner's outer activity
                // supplies the context. The copied text is a decoded prefix plus url with a
                // decoded substring removed. The same decoded name is used for both the clipboard
                // service and the clip label.
                val holder = this.holder as ShortVideoUrlCallback
                this.dialog.dismiss()
                ((holder.owner.outer.context.getSystemService(ShortVideoUrlCallback.decodeString("7a7b716d66797a6762")) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(ShortVideoUrlCallback.decodeString("7a7b716d66797a6762"), ShortVideoUrlCallback.decodeString("71687470") + this.url.replace(
                    ShortVideoUrlCallback.decodeString("45"),
                    ""
                ))))
                // A duration of 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(
                    holder.owner.outer.context,
                    ShortVideoUrlCallback.decodeString("fc355d1c194a241a6c011b61"),
                    0
                ).show()
            }
        }
    }
}
