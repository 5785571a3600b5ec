/*
 * On a click, this dismisses the dialog and checks that a storage permission is granted. It then
 * queues an Aria download of an address built from the url into a dated file under external
 * storage. Finally it shows a snackbar whose action is handled by ActivityClickListener case 2.
 */
package com.app.atlas

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.pjs.databinding.ActivityShortVideoBinding
import com.arialyy.aria.core.Aria
import com.google.android.material.snackbar.Snackbar
import app.dialog.FileUtils
import permission.PermissionUtils
import java.text.SimpleDateFormat
import java.util.Date

class ShortVideoDownloadClickListener(
    @JvmField val outerHolder: ShortVideoUrlCallback,
    @JvmField val dialog: AlertDialog,
    @JvmField val url: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val holder = this.outerHolder
        this.dialog.dismiss()
        val owner = holder.owner
        // Without the permission, the listener only requests it and returns, so the download
        // starts only on a later click once the permission is granted.
        if (!PermissionUtils.checkPermission(
                owner.outer.context,
                ShortVideoUrlCallback.decodeString("787b7e626972793e2a61636b706e746e72753417787b7b72766e6e69786563687b796778736f69677276")
            )
        ) {
            MainActivity.getPermission(owner.outer.context)
            return
        }
        val hostActivity = owner.outer
        // The address is a decoded prefix plus url with a decoded substring removed. Aria is told
        // to skip its own permission check, which the code above covers, and not to stop on a file
        // path that is already in use. The path joins the storage root, the download title and the
        // current time, formatted by a decoded pattern.
        Aria.download(hostActivity.context).load(ShortVideoUrlCallback.decodeString("71687470") + this.url.replace(ShortVideoUrlCallback.decodeString(
            "45" ), "")).ignoreCheckPermissions().ignoreFilePathOccupy()
            .setExtendField(ShortVideoUrlCallback.decodeString("f13b551b3f47")).setFilePath(
                FileUtils.getExternalStoragePath() + ShortVideoUrlCallback.decodeString("36") +
                        hostActivity.getString(R.string.title_short_video_download) + ShortVideoUrlCallback.decodeString("36b33b551b3f47ca0d4b79757e36") +
                        SimpleDateFormat(ShortVideoUrlCallback.decodeString("5174113474342a74")).format(
                            Date()
                        ) + ShortVideoUrlCallback.decodeString("37376930")
            ).create()
        // The activity's binding must be an ActivityShortVideoBinding, or this cast throws after
        // the download has already been queued.
        Snackbar.make(
            (hostActivity.binding as ActivityShortVideoBinding).root,
            ShortVideoUrlCallback.decodeString("fc26712025782a1b5e31194c2028471721742c196b0b3d7d"),
            Snackbar.LENGTH_LONG
        ).setAction(
            ShortVideoUrlCallback.decodeString("fc18701c2f4a"),
            ActivityClickListener(
                2,
                holder
            )
        ).show()
    }
}
