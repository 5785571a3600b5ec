/*
 * Shows one app entry whose fields arrive as Intent extras, fills the header from those extras,
 * then fetches a page to fill the info text and a second image. A random pick of up to five
 * entries from the JSON list extra feeds the related list. Tapping one of those entries reopens
 * this screen with extras built from that entry and the whole list. The download button opens a
 * three-button dialog. Its download path fetches a page, builds a second URL from it in
 * LoadCallback and hands that request's answer to AppDetailsLoadCallback. Downloads the WebView
 * starts are queued with Aria, and then DownActivity is opened.
 */
package com.app.atlas

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.app.pjs.adapter.AppListAdapter
import com.app.pjs.DialogButtonClickListener
import com.app.pjs.base.BaseActivity
import com.app.pjs.databinding.ActivityAppDetailsBinding
import com.arialyy.aria.core.Aria
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar

import app.dialog.AppUtils
import app.dialog.FileUtils
import app.dialog.ResponseCallback

import com.app.movie.activity.LoadStageHelper

import json.JsonCodec
import http.HttpRequest
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import permission.PermissionUtils

import java.io.File
import java.util.regex.Pattern

class AppDetailsActivity : BaseActivity<ActivityAppDetailsBinding>() {

    /**
     * Holds the URL most recently given to the WebView download listener.
     */
    private var url: String? = null
    /**
     * Parsed from the list extra in initActivity; the `!!` reads in the selection block throw
     * NullPointerException while it is null, and that case hides the related section.
     */
    private var list: ArrayList<HashMap<String, Any?>>? = ArrayList()
    /**
     * Copies of the chosen entries, in the order the adapter shows them; openDetail reads it by
     * adapter position, so its order must match the adapter's data.
     */
    private var listmap: ArrayList<HashMap<String, Any?>> = ArrayList()

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            navigationBarColor(android.R.color.white)
            fullScreen(true)
            statusBarDarkFont(false)
            navigationBarDarkIcon(resources.configuration.uiMode != 33)
            init()
        }

        binding.back.setOnClickListener { goBack(it) }

        AppUtils.setCardCorners(context, binding.cardOne, 18, 18, 0, 0)
        AppUtils.setCardCorners(context, binding.cardTwo, 24, 24, 24, 24)
        AppUtils.setCardCorners(context, binding.bottom, 24, 24, 0, 0)
        // initData only reads extras and starts an asynchronous request, so it can run before the
        // listeners and the list below are set up.
        initData()
        // Each download the page triggers dismisses the loading dialog, queues an Aria task, and
        // opens the download screen.
        binding.webview.setDownloadListener { url1, _, _, _, _ ->
            this.url = url1
            // Any exception from dismiss is only printed, so the download is still queued when no
            // loading dialog is showing.
            try {
                AppUtils.loadingDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Aria.download(context)
                .load(url1)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(intent.getStringExtra(stringDecrypt("", 126)))
                .setFilePath(FileUtils.getExternalStoragePath() + stringDecrypt("", 126) + getString(R.string.app_name) + stringDecrypt("", 126) + binding.name.text + stringDecrypt("", 126))
                .create()
            // DownActivity opens as soon as the task is created, without waiting for the transfer.
            startActivity(Intent(context, DownActivity::class.java))
        }
        // DetailsWebViewClient keeps followed links inside this WebView, so downloads they trigger
        // still reach the listener above.
        binding.webview.webViewClient = DetailsWebViewClient()
        binding.download.setOnClickListener { showMenuDialog(it) }
        list = JsonCodec().fromJson(intent.getStringExtra(stringDecrypt("", 126)), ListMapTypeToken().type)

        // Picks up to five entries of the list at random for the related apps section
        try {
            // With fewer than five entries every index is used once, in random order: for size 3,
            // slot 0 takes its first draw, and later slots redraw until they differ, giving for
            // example [2, 0, 1].
            if (list!!.size < 5) {
                val intArray = IntArray(list!!.size)
                intArray[0] = 0
                for (i in list!!.indices) {
                    var random = (Math.random() * list!!.size).toInt()
                    // Redraws while the value equals any earlier slot; for slot 0 the range is
                    // empty, so its first draw always stands, and the loop ends because free
                    // values remain.
                    while ((0 until i).any { intArray[it] == random }) random = (Math.random() * list!!.size).toInt()
                    intArray[i] = random
                }
                for (i in intArray.indices) {
                    // Each copy takes five fields from the chosen entry, storing each under the
                    // same key it was read from.
                    val map = HashMap<String, Any?>()
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    listmap.add(map)
                }
            } else {
                // With five or more entries, five distinct indices are drawn from the whole list;
                // for size 8 a draw could be [6, 1, 3, 0, 7].
                val intArray = IntArray(5)
                intArray[0] = 0
                for (i in intArray.indices) {
                    var random = (Math.random() * list!!.size).toInt()
                    while ((0 until i).any { intArray[it] == random }) random = (Math.random() * list!!.size).toInt()
                    intArray[i] = random
                }
                for (i in intArray.indices) {
                    val map = HashMap<String, Any?>()
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    map[stringDecrypt("", 126)] = list!![intArray[i]][stringDecrypt("", 126)]
                    listmap.add(map)
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            binding.hot.visibility = View.GONE
        }
        // Clicks on the related list go to openDetail, which receives the tapped entry and its
        // position.
        val appListAdapter = AppListAdapter(listmap)
        appListAdapter.setOnItemClickListener { v, map, position -> openDetail(v, map, position) }
        binding.rv.adapter = appListAdapter
    }

    /**
     * Fills name, content and size from extras, then loads the cover with a 300 ms cross-fade at
     * Glide's original size (Int.MIN_VALUE). It then fetches the page named by an extra, and its
     * callback fills the info text and info image.
     */
    private fun initData() {
        binding.name.text = intent.getStringExtra(stringDecrypt("", 126))
        binding.content.text = intent.getStringExtra(stringDecrypt("", 126))
        binding.size.text = intent.getStringExtra(stringDecrypt("", 126))
        LoadStageHelper.crossFade(
            300, true,
            Glide.with(context).load(intent.getStringExtra(stringDecrypt("", 126)))
                .centerCrop()
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
        ).into(binding.image)
        val httpRequest = HttpRequest().apply {
            url = intent.getStringExtra(stringDecrypt("", 126))
            // The header value is the WebView's default user agent.
            setHeader(stringDecrypt("", 126), WebSettings.getDefaultUserAgent(context))
        }
        httpRequest.execute().enqueue(object : ResponseCallback<Any>(1) {
            @SuppressLint("")
            override fun onSuccess(code: Int, body: Any?) {
                // The body is used as a String; a null body makes the contains check throw, and
                // that catch returns without touching any view.
                val response = body as String?
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                val contains = try {
                    response!!.contains(decryptPageString(""))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    // When the outer marker is present, the segment between two markers feeds the
                    // info text and decides the image source. When the marker is absent, or the
                    // segment lacks the inner marker, the image comes from the
                    // FirstActivity.lanzou entry chosen by an int extra, defaulting to index 0.
                    val someThing = when (contains) {
                        true -> {
                            val str8 = AppUtils.substringBetween(response, decryptPageString(""), decryptPageString(""))
                            binding.info.text = HtmlCompat.fromHtml(
                                AppUtils.substringBetween(
                                    str8.replace(str8, "").trim { it <= ' ' }, decryptPageString(""), ""
                                ), HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                            when (str8.contains(decryptPageString(""))) {
                                true -> Glide.with(this@AppDetailsActivity)
                                    .load(AppUtils.substringBetween(str8, "", decryptPageString("")))
                                    .centerCrop()
                                    .priority(Priority.IMMEDIATE)
                                    .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))

                                false -> Glide.with(this@AppDetailsActivity)
                                    .load(FirstActivity.lanzou[intent.getIntExtra(decryptPageString(""), 0)][decryptPageString("")])
                                    .centerCrop()
                                    .priority(Priority.IMMEDIATE)
                                    .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                            }
                        }

                        false -> Glide.with(this@AppDetailsActivity)
                            .load(FirstActivity.lanzou[intent.getIntExtra(decryptPageString(""), 0)][decryptPageString("")])
                            .centerCrop()
                            .priority(Priority.IMMEDIATE)
                            .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                    }
                    // Whichever branch ran built a Glide request; any failure while building or
                    // loading it is only printed, and infoImage keeps its current state.
                    someThing.into(binding.infoImage)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }

            // Decodes a hex string with a chained XOR key
            fun decryptPageString(encoded: String): String {
                try {
                    val length = encoded.length / 2
                    val chars = encoded.toCharArray()
                    val bytes = ByteArray(length)
                    for (index in 0 until length) {
                        val pos = index * 2
                        val high = "".indexOf(chars[pos]) shl 4
                        bytes[index] = ("".indexOf(chars[pos + 1]) or high).toByte()
                    }
                    val mask: Byte = 102
                    var last = (bytes[0].toInt() xor 0x7d).toByte()
                    bytes[0] = last
                    for (index in 1 until length) {
                        last = (last.toInt() xor bytes[index].toInt() xor mask.toInt()).toByte()
                        bytes[index] = last
                    }
                    return String(bytes, charset(""))
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ""
                }
            }

            // A failed request leaves the screen as initData filled it from the extras.
            override fun onError(e: Exception) {}
        })
    }

    /**
     * Dismisses the menu dialog first. Without the permission it only asks for it, so the user
     * must tap again. With the permission it shows the loading dialog, which the WebView download
     * listener or LoadCallback.onError later dismiss, and fetches the page named by an extra.
     */
    private fun downloadWithPermission(dialog: AlertDialog, v: View) {
        dialog.dismiss()
        if (!PermissionUtils.checkPermission(context, stringDecrypt("", 126))) {
            MainActivity.getPermission(context)
        } else {
            AppUtils.showLoadingDialog(this)
            HttpRequest().run {
                url = intent.getStringExtra(stringDecrypt("", 126))
                setHeader(stringDecrypt("", 126), WebSettings.getDefaultUserAgent(this@AppDetailsActivity))
                execute().enqueue(LoadCallback())
            }
        }
    }

    /** Answers the download page's request; the next request's answer goes to AppDetailsLoadCallback. */
    inner class LoadCallback : ResponseCallback<Any>(1) {
        @JvmField
        val outer: AppDetailsActivity = this@AppDetailsActivity

                    @SuppressLint("")
                    override fun onSuccess(code: Int, body: Any?) {
                        val response = body as String?
                        val httpRequest = HttpRequest()
                        val builder = StringBuilder()
                        val stringExtra = intent.getStringExtra(decryptLinkString(""))?.let {
                            val matcher = Pattern.compile(AppUtils.decryptString("")).matcher(it)
                            if (matcher.find()) {
                                matcher.group(1)
                            } else {
                                it
                            }
                        }
                        httpRequest.url = builder.append(stringExtra).append(
                            AppUtils.substringBetween(
                                AppUtils.substringBetween(
                                    response, decryptLinkString(""), decryptLinkString("")
                                ), decryptLinkString(""), decryptLinkString("")
                            )
                        ).toString()
                        httpRequest.setHeader(
                            decryptLinkString(""), WebSettings
                                .getDefaultUserAgent(this@AppDetailsActivity)
                        )
            // The second request's answer goes to AppDetailsLoadCallback, which receives this
            // callback.
            httpRequest.execute().enqueue(AppDetailsLoadCallback(this))
                    }

                    // Decodes a hex string with a chained XOR key
                    fun decryptLinkString(encoded: String): String {
                        try {
                            val length = encoded.length / 2
                            val chars = encoded.toCharArray()
                            val bytes = ByteArray(length)
                            for (index in 0 until length) {
                                val pos = index * 2
                                val high = "".indexOf(chars[pos]) shl 4
                                bytes[index] = ("".indexOf(chars[pos + 1]) or high).toByte()
                            }
                            val mask: Byte = 75
                            var last = (bytes[0].toInt() xor 0x44).toByte()
                            bytes[0] = last
                            for (index in 1 until length) {
                                last = (last.toInt() xor bytes[index].toInt() xor mask.toInt()).toByte()
                                bytes[index] = last
                            }
                            return String(bytes, charset(""))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return ""
                        }
                    }

                    /**
                     * Dismisses the loading dialog shown by downloadWithPermission so a failed
                     * first request does not leave it on screen.
                     */
                    override fun onError(e: Exception) {
                        AppUtils.loadingDialog.dismiss()
                    }
    }


    /**
     * Dismisses the menu dialog, puts an extra on the clipboard as plain text, and confirms with a
     * short toast.
     */
    private fun copyLink(dialog: AlertDialog, v: View) {
        dialog.dismiss()
        val clipboardManager = context.getSystemService(stringDecrypt("", 126)) as ClipboardManager
        val clipData = ClipData.newPlainText(stringDecrypt("", 126), intent.getStringExtra(stringDecrypt("", 126)))
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, stringDecrypt("", 126), Toast.LENGTH_SHORT).show()
    }

    private fun goBack(v: View) {
        onBackPressed()
    }

    /**
     * Opens a new instance of this screen for the tapped entry, with extras derived from the
     * entry's fields. One extra combines a piece cut from this screen's own extra with a field of
     * listmap[position].
     */
    private fun openDetail(v: View, map: HashMap<String, Any?>, position: Int) {
        val intent = Intent(context, AppDetailsActivity::class.java)
        intent.putExtra(stringDecrypt("", 126), "${map[stringDecrypt("", 126)]}".replace(stringDecrypt("", 126), ""))
        intent.putExtra(stringDecrypt("", 126), "${map[stringDecrypt("", 126)]}")
        intent.putExtra(stringDecrypt("", 126), "${map[stringDecrypt("", 126)]}")
        intent.putExtra(stringDecrypt("", 126), stringDecrypt("", 126) + map[stringDecrypt("", 126)])
        intent.putExtra(
            stringDecrypt("", 126), stringDecrypt("", 126) + AppUtils.substringBetween(
                this@AppDetailsActivity
                    .intent.getStringExtra(stringDecrypt("", 126)), stringDecrypt
                ("", 126), stringDecrypt("", 126)
            ) + stringDecrypt
                ("", 126) + listmap[position][stringDecrypt("", 126)]
        )
        // Passing the whole list on lets the next screen draw its own related entries from the
        // same list.
        intent.putExtra(stringDecrypt("", 126), JsonCodec().toJson(list))
        startActivity(intent)
    }

    /**
     * When the chosen lanzou entry's field equals a decoded value and a file under filesDir named
     * by a config value is missing or is not a regular file, it opens TaskActivity and returns
     * instead. Otherwise it shows the menu dialog, titled from a config map.
     */
    private fun showMenuDialog(view: View) {
        if (stringDecrypt("", 126) == FirstActivity.lanzou[this@AppDetailsActivity.intent.getIntExtra(stringDecrypt("", 126), 0)][stringDecrypt("", 126)]) {
            if (!File(context.filesDir.toString() + stringDecrypt("", 126) + FirstActivity.config[stringDecrypt("", 126)]).exists() || !File(context.filesDir.toString() + stringDecrypt("", 126) + FirstActivity.config[stringDecrypt("", 126)]).isFile) {
                startActivity(Intent(context, TaskActivity::class.java))
                return
            }
        }
        // A JSON round trip turns whatever the config value holds into a HashMap.
        val hashMap = JsonCodec.getInstance().fromJson<HashMap<*, *>>(JsonCodec().toJson(FirstActivity.config[stringDecrypt("", 126)]), HashMapTypeToken().type)
        // The buttons are created with null listeners, and the real handlers are attached once the
        // dialog is shown.
        val alertDialog = MaterialAlertDialogBuilder(this).setPositiveButton(stringDecrypt("", 126), null).setNegativeButton(stringDecrypt("", 126), null).setNeutralButton(stringDecrypt("", 126), null).create()
        alertDialog.setTitle("${hashMap[stringDecrypt("", 126)]}")
        alertDialog.setMessage("${hashMap[stringDecrypt("", 126)]}")
        // getButton returns the buttons only once the dialog is shown. A handler set on the button
        // replaces the default one that closes the dialog, so each handler below dismisses the
        // dialog itself.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogButtonClickListener(0, this, alertDialog))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                alertDialog.dismiss()
                // Starts an activity with a decoded action, using the URI parsed from an extra as
                // its data.
                startActivity(Intent().apply {
                    action = stringDecrypt("", 126)
                    data = Uri.parse(intent.getStringExtra(stringDecrypt("", 126)))
                })
            }
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(DialogClickListener4(0, this, alertDialog))
        }
        alertDialog.show()
        // The window exists only after show(), so its width is changed afterwards.
        val layoutParams = alertDialog.window!!.attributes
        // Dividing before multiplying truncates: a width of 1079 px gives 1079 / 10 = 107, then
        // 107 * 9 = 963.
        layoutParams.width = resources.displayMetrics.widthPixels / 10 * 9
        alertDialog.window!!.attributes = layoutParams
    }

    /**
     * Gives callers outside the class, which get an activity instance, access to the private
     * download and copy methods.
     */
    companion object {
        // Static entry points of the download dialog's download and copy buttons
        @JvmStatic
        fun showDownloadDialog(activity: AppDetailsActivity, dialog: AlertDialog, v: View) {
            activity.downloadWithPermission(dialog, v)
        }

        @JvmStatic
        fun onCopyClicked(activity: AppDetailsActivity, dialog: AlertDialog, v: View) {
            activity.copyLink(dialog, v)
        }

        // Decodes a hex string with a chained XOR key derived from the seed
        @JvmStatic
        fun stringDecrypt(encoded: String, seed: Int): String {
            try {
                // Each pair of characters makes one byte; an odd last character is ignored.
                val length = encoded.length / 2
                val chars = encoded.toCharArray()
                val bytes = ByteArray(length)
                for (index in 0 until length) {
                    val pos = index * 2
                    val high = "".indexOf(chars[pos]) shl 4
                    bytes[index] = ("".indexOf(chars[pos + 1]) or high).toByte()
                }
                // Every call in this class passes seed 126, so mask is 126 xor 6 = 120 (0x78). For
                // the input bytes 0x10 and 0x20, the first becomes 0x10 xor 0x38 = 0x28, and the
                // second becomes 0x28 xor 0x20 xor 0x78 = 0x70.
                val mask = (seed xor 6).toByte()
                var last = (bytes[0].toInt() xor 0x38).toByte()
                bytes[0] = last
                for (index in 1 until length) {
                    last = (last.toInt() xor bytes[index].toInt() xor mask.toInt()).toByte()
                    bytes[index] = last
                }
                return String(bytes, charset(""))
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }

}
