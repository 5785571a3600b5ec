/*
 * Shows a list screen for one API entry. On start it reads the entry picked by the intent's
 * position from FirstActivity.atlas_api, builds headers and params from that entry's JSON, and
 * sends a GET or a POST. The matching callback checks the response for a marker, reveals the list
 * and floating button with a slide, splits the response into items and hands each item to a
 * runnable on a thread pool. Rows live in listmap, which the adapter shows and which other classes
 * reach through the companion getters.
 */
package com.app.atlas

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.app.movie.activity.MainClickListener
import com.app.movie.activity.ViewClickListener
import com.app.pjs.adapter.ShortVideoAdapter
import com.app.pjs.base.BaseActivity
import com.app.pjs.databinding.ActivityAtlasBinding
import com.gyf.immersionbar.ImmersionBar

import java.util.concurrent.Executors

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

import app.dialog.AppUtils
import app.dialog.ResponseCallback

import http.HttpPostRequest
import http.HttpRequest

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AtlasActivity : BaseActivity<ActivityAtlasBinding?>() {
    private var shortVideoAdapter: ShortVideoAdapter? = null
    /**
     * The same list instance is handed to ShortVideoAdapter, so rows added here show up once the
     * adapter is notified.
     */
    private val listmap = ArrayList<HashMap<String?, Any?>>()

    /**
     * For a GET, link is appended to url; for a POST, url is used unchanged and link is ignored.
     */
    private fun getVideoUrl(type: String?, url: String?, params: HashMap<String?, String?>?, headers: HashMap<String?, String?>?, link:String?) {
        if (type == stringDecrypt("", 19)) {
            val request = HttpRequest()
            request.params = params
            request.headers = headers
            request.url = url + link
            // Runs asynchronously; the response arrives later in AtlasGetCallback, which keeps a
            // reference to this activity.
            request.execute().enqueue(AtlasGetCallback(this))
        }

        if (type == stringDecrypt("", 19)) {
            val request = HttpPostRequest()
            request.params = params
            request.headers = headers
            request.url = url
            request.build().enqueue(Callback(this))
        }
    }

    private fun initData() {
        // Defaults to 0 when the extra is absent. atlas_api must be non-null and hold this index,
        // or the lines below throw.
        val position = intent.getIntExtra(stringDecrypt("", 19), 0)
        val uri = FirstActivity.atlas_api!!.get(position).get(stringDecrypt("", 19)).toString()
        val type = FirstActivity.atlas_api!!.get(position).get(stringDecrypt("", 19)).toString()
        // The entry's JSON text is parsed by Gson into a plain string map.
        val headers: HashMap<String?, String?>? = Gson().fromJson<HashMap<String?, String?>?>(FirstActivity.atlas_api!!.get(position).get(stringDecrypt("", 19)).toString(), object : TypeToken<HashMap<String, String>>() {}.type)
        // A placeholder in the JSON text is replaced by a string extra before parsing. If that
        // extra is missing, Kotlin's toString on null inserts the text "null".
        val params: HashMap<String?, String?>? = Gson().fromJson<HashMap<String?, String?>?>(FirstActivity.atlas_api!!.get(position).get(stringDecrypt("", 19)).toString().replace(stringDecrypt("", 19), intent.getStringExtra(stringDecrypt("", 19)).toString()), object : TypeToken<HashMap<String, String>>() {}.type)
        getVideoUrl(type, uri, params, headers, intent.getStringExtra(stringDecrypt("", 19)))
    }

    /**
     * The adapter and RecyclerView are set up before initData runs, so a response never finds them
     * uninitialised.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        val barConfig = ImmersionBar.with(this)
        barConfig.transparentStatusBar()
        barConfig.navigationBarColor(android.R.color.white)
        barConfig.fullScreen(true)
        barConfig.statusBarDarkFont(false)
        barConfig.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
        barConfig.init()
        binding!!.back.setOnClickListener(ViewClickListener(1, this))
        AppUtils.setCardCorners(context, binding!!.cardOne, 18, 18, 0, 0)
        AppUtils.setCardCorners(context, binding!!.cardTwo, 24, 24, 24, 24)
        // With a cache this large, nearly every row stays bound instead of being recycled.
        binding!!.rv.setItemViewCacheSize(9999)
        shortVideoAdapter = ShortVideoAdapter(listmap).also { it.setOnItemClickListener { _, _, _ -> } }
        val itemAnimator: RecyclerView.ItemAnimator = SlideInUpAnimator()
        // Each inserted row slides up over 200 ms.
        itemAnimator.setAddDuration(200)
        binding!!.rv.setItemAnimator(itemAnimator)
        binding!!.rv.setAdapter(shortVideoAdapter)
        initData()
    }

    /**
     * The answer of a POST parse line: each item it lists is looked up by DispatchRunnable2, and
     * the button then queues every row for download.
     */
    class Callback(@JvmField val outer: AtlasActivity) : ResponseCallback<Any?>(1) {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(tag: Int, msg: Any?) {
                    val result = msg as String?
                    try {
                // Nothing happens unless the response contains the marker, so the list and button
                // stay hidden.
                if (result!!.contains(decryptConstant(""))) {
                    // Starting the transition before the visibility changes makes both views slide
                    // in from the bottom over 400 ms.
                    TransitionManager.beginDelayedTransition(outer.binding!!.root, Slide(Gravity.BOTTOM).setDuration(400))
                    outer.binding!!.rv.visibility = View.VISIBLE
                    outer.binding!!.fab.visibility = View.VISIBLE
                    // Takes the text between two delimiters and splits it by a regex. Kotlin's
                    // split keeps trailing empty strings, so they are dropped here.
                    val items = AppUtils.substringBetween(result, decryptConstant(""), "").split(decryptConstant("").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (shm in items) {
                        // Each item gets its own new cached pool, so items are handled
                        // concurrently and may finish in any order.
                        Executors.newCachedThreadPool().execute(DispatchRunnable2(0, this, shm))
                            }
                    // The button's listener is set only after a matching response, so it stays
                    // inert before then.
                    outer.binding!!.fab.setOnClickListener(MainClickListener(1, this))
                        }
                    } catch (e: Exception) {
                        // Any exception, including a null result hitting !!, is printed and
                        // otherwise ignored.
                        e.printStackTrace()
                    }
                }

                /**
                 * Failures are ignored, and the screen stays as it was.
                 */
                override fun onFailure(e: Exception?) {}

        companion object {
                // Hex-decodes the text, then undoes a running XOR chain
            @JvmStatic
            fun decryptConstant(encryptedText: String?): String {
                    try {
                        // Each pair of characters forms one byte, so a trailing odd character is
                        // dropped.
                        val length = encryptedText!!.length / 2
                        val chars = encryptedText.toCharArray()
                        val bytes = ByteArray(length)
                        for (i in 0 until length) {
                            val pos = i * 2
                            // The high half comes from the first character's position in the
                            // lookup string, the low half from the second's.
                            val high = "".indexOf(chars[pos]) shl 4
                            bytes[i] = ("".indexOf(chars[pos + 1]) or high).toByte()
                        }
                    val key: Byte = 107
                    // The first byte is XORed with 0x16 alone. Each later byte is XORed with the
                    // previous decoded byte and the key: previous 0x10 and raw 0x20 give
                    // 0x10^0x20^0x6B = 0x5B.
                    var last = (bytes[0].toInt() xor 0x16).toByte()
                        bytes[0] = last
                        for (i in 1 until length) {
                            last = (last.toInt() xor bytes[i].toInt() xor key.toInt()).toByte()
                            bytes[i] = last
                        }
                        return String(bytes, charset(""))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return ""
                    }
                }
                    }
                }

    /**
     * These static accessors let other classes reach the private list and adapter.
     */
    companion object {
        @JvmStatic
        fun getListmap(activity: AtlasActivity): ArrayList<HashMap<String?, Any?>> = activity.listmap

        @JvmStatic
        fun getShortVideoAdapter(activity: AtlasActivity): ShortVideoAdapter = activity.shortVideoAdapter!!

        @JvmStatic
        fun onBackClick(activity: AtlasActivity, v: View?) {
            // Back goes through the normal back-press path, like the system back button.
            activity.onBackPressed()
        }

        // Hex-decodes the text, then undoes a running XOR chain keyed by secret_key
        @JvmStatic
        fun stringDecrypt(encryptedText: String?, secret_key: Int): String {
                    try {
                        val length = encryptedText!!.length / 2
                        val chars = encryptedText.toCharArray()
                        val bytes = ByteArray(length)
                        for (i in 0 until length) {
                            val pos = i * 2
                            val high = "".indexOf(chars[pos]) shl 4
                            bytes[i] = ("".indexOf(chars[pos + 1]) or high).toByte()
                        }
                // The key depends on the caller's number: 19 gives 19^0x1B = 8. The first byte
                // uses 0x27 instead.
                val key = (secret_key xor 0x1b).toByte()
                var last = (bytes[0].toInt() xor 0x27).toByte()
                        bytes[0] = last
                        for (i in 1 until length) {
                            last = (last.toInt() xor bytes[i].toInt() xor key.toInt()).toByte()
                            bytes[i] = last
                        }
                        // Each decoded byte depends on the one before it, so a single bad byte
                        // corrupts the rest of the string.
                        return String(bytes, charset(""))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return ""
                    }
                }
        }
    }

/**
 * The answer of a GET parse line: each item it lists is looked up by AtlasParseRunnable, and the
 * button then queues every row for download.
 */
class AtlasGetCallback(@JvmField val outer: AtlasActivity) : ResponseCallback<Any?>(1) {
    /**
     * Follows the same steps as Callback, but uses AtlasParseRunnable for items and
     * GetImageClickListener for the button.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onResponse(tag: Int, msg: Any?) {
        val result = msg as String?
        try {
            // Responses without the marker leave the screen unchanged.
            if (result!!.contains(decryptConstant(""))) {
                TransitionManager.beginDelayedTransition(outer.binding!!.root, Slide(Gravity.BOTTOM).setDuration(400))
                outer.binding!!.rv.visibility = View.VISIBLE
                outer.binding!!.fab.visibility = View.VISIBLE
                // The delimiters come from this class's decoder, which uses a different key from
                // Callback's.
                val items = AppUtils.substringBetween(result, decryptConstant(""), "").split(decryptConstant("").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (shm in items) {
                    // A new pool is created per item, so the items are parsed in parallel with no
                    // ordering.
                    Executors.newCachedThreadPool().execute(AtlasParseRunnable(0, this, shm))
                }
                outer.binding!!.fab.setOnClickListener(GetImageClickListener(0, this))
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so a partial response can leave the list visible
            // but empty.
            e.printStackTrace()
    }
    }

    override fun onFailure(e: Exception?) {}

    companion object {
        // Hex-decodes the text, then undoes a running XOR chain
        @JvmStatic
        fun decryptConstant(encryptedText: String?): String {
            try {
                val length = encryptedText!!.length / 2
                val chars = encryptedText.toCharArray()
                val bytes = ByteArray(length)
                for (i in 0 until length) {
                    val pos = i * 2
                    val high = "".indexOf(chars[pos]) shl 4
                    bytes[i] = ("".indexOf(chars[pos + 1]) or high).toByte()
                }
                // Here the first byte is XORed with 0x7E, and later bytes are chained with key 69.
                val key: Byte = 69
                var last = (bytes[0].toInt() xor 0x7e).toByte()
                bytes[0] = last
                for (i in 1 until length) {
                    last = (last.toInt() xor bytes[i].toInt() xor key.toInt()).toByte()
                    bytes[i] = last
                }
                return String(bytes, charset(""))
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }
}
