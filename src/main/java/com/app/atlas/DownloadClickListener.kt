/*
 * Handles a click by kind. Kind 0 opens through RandomBeautiesActivity with its dialog. Any other
 * kind queues an Aria download of a URL and shows a snackbar whose action carries
 * ActionClickListener kind 2.
 */
package com.app.atlas

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.arialyy.aria.core.Aria
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Date
import app.dialog.FileUtils

class DownloadClickListener(
    val kind: Int,
    val first: Any,
    val second: Any?
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> RandomBeautiesActivity.openInBrowser(first as RandomBeautiesActivity, second as AlertDialog, v)
            else -> downloadAria(first as ShortVideoListCallback, second as String)
        }
    }

    private fun downloadAria(owner: ShortVideoListCallback, url: String) {
        val handler = owner.owner
        // The download address is a decoded prefix plus url with a decoded character removed, and
        // the permission and file-occupied checks are skipped.
        val task = Aria.download(handler.`this$0`.context)
            .load(
                ShortVideoListCallback.decodeString("4e0d1115")
                        + url.replace(ShortVideoListCallback.decodeString("7a"), "")
            )
            .ignoreCheckPermissions()
            .ignoreFilePathOccupy()
            .setExtendField(ShortVideoListCallback.decodeString("ce5e307e5a22"))
        val storagePath = FileUtils.getExternalStoragePath()
        val separator = ShortVideoListCallback.decodeString("09")
        val activity = handler.`this$0`
        // The target path joins the external storage path, a separator, the app-name resource, a
        // decoded fragment, the current time formatted with a decoded pattern, and a decoded
        // suffix.
        task.setFilePath(
            storagePath + separator +
                    activity.getString(R.string.arial_app) +
                    ShortVideoListCallback.decodeString("09d65e307e5a22af682e1c101b53") +
                    SimpleDateFormat(ShortVideoListCallback.decodeString("6e11745111514f11")).format(Date()) +
                    ShortVideoListCallback.decodeString("08520c55")
        ).create()
        val snackbar = Snackbar.make(
            activity.binding.root,
            ShortVideoListCallback.decodeString("c3431445401d4f7e3b547c29454d22724411497c0e6e5818"),
            Snackbar.LENGTH_LONG
        )
        snackbar.setAction(
            ShortVideoListCallback.decodeString("c37d15794a2f"),
            ActionClickListener(2, owner)
        )
        // The snackbar is attached to the activity's root view, after the download task has been
        // created.
        snackbar.show()
    }

}
