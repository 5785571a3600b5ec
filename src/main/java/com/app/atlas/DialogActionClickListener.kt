/*
 * Handles a click on one of two dialog actions chosen by caseIndex, and each action first
 * dismisses the dialog. Case 0 opens an address built from a url through an intent that the
 * callback's owning activity starts. Any other index copies a parse result's url to the clipboard
 * and shows a short toast.
 */
package com.app.atlas

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import parse.ParseResult

class DialogActionClickListener(
    @JvmField val firstArg: Any?, // ShortVideoUrlCallback or VideoParseBrowserCallback
    @JvmField val dialog: AlertDialog,
    @JvmField val secondArg: Any?, // String (url) or ParseResult
    @JvmField val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.caseIndex) {
            0 -> {
                val holder = this.firstArg as ShortVideoUrlCallback
                val url = this.secondArg as String
                this.dialog.dismiss()
                // The address is a decoded prefix plus url with every occurrence of a decoded
                // substring removed, the same form that CopyLinkClickListener copies.
                val uri = Uri.parse(ShortVideoUrlCallback.decodeString("71687470") + url.replace(
                    ShortVideoUrlCallback.decodeString("45"),
                    ""
                ))
                val intent = Intent()
                intent.action = ShortVideoUrlCallback.decodeString("787b7e626972793e33736e657f6e2e3b7663697275340c6b7866")
                intent.data = uri
                holder.owner.outer.startActivity(intent)
            }
            else -> {
                val hostActivity = this.firstArg as VideoParseBrowserCallback
                val parseResult = this.secondArg as ParseResult
                this.dialog.dismiss()
                // The clipboard service and the clip label use the same decoded name. The clip
                // text is parseResult.getUrl() as it is, with no prefix added and nothing removed.
                val activity = hostActivity.outer
                (activity.context.getSystemService(VideoParseBrowserCallback.decodeString("042a203c37282b3633")) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(VideoParseBrowserCallback.decodeString("042a203c37282b3633"), parseResult.getUrl()))
                Toast.makeText(activity.context, VideoParseBrowserCallback.decodeString("82640c4d481b754b3d504a30"), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
