/*
 * Static helpers for the app's dialogs and screens: a shared loading dialog, hex string decoding,
 * size and duration formatting, view transitions, card shapes, clipboard reading, external links
 * and video frames. Most literal strings pass through decryptString where they are used, so each
 * helper depends on that decoder. fetchUrlInDialog chains showLoadingDialog, an HttpRequest and a
 * ChoiceDialogTask callback. The dialog it opens is kept in the static loadingDialog and dialog
 * fields so other classes can reach it. Methods that touch views or dialogs take a Context and
 * belong on the UI thread.
 */
package app.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.TransitionManager;

import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;

import http.HttpRequest;

public final class AppUtils {

    /**
     * Each showLoadingDialog call points this at the newly created dialog; it is null until the
     * first call.
     */
    public static AlertDialog loadingDialog;

    /** The same dialog as loadingDialog. */
    public static AlertDialog dialog;

    /**
     * 显示加载对话框并请求接口
     *
     * @param context 上下文
     * @param url 拼接在接口地址后的参数
     * @param view 父视图
     */
    public static void fetchUrlInDialog(Context context, String url, final CoordinatorLayout view) {
        // The loading dialog opens before the request is queued, so it is visible while
        // ChoiceDialogTask waits for the response.
        AppUtils.showLoadingDialog(context);
        final HttpRequest request = new HttpRequest();
        final String URL = AppUtils.decryptString("283e2226216b3722603a24382831333a75673c203a636f2f63603a2438286f7c333a64723d6f6e263235297d6520353f2423716f3e2f3a7d6d2f356c");
        // The caller's url is appended to the decoded base address without any encoding, so it
        // must already be in URL form.
        request.url = URL + url;
        // The header value is the default WebView user agent for this context.
        request.addHeader(AppUtils.decryptString("150434357d4e04202938"), WebSettings.getDefaultUserAgent(context));

        /* 执行请求 */
        request.build().enqueue(new ChoiceDialogTask(context, url, view));
    }

    /**
     * 设置各个角的圆角
     *
     * @param context 上下文
     * @param materialCardView 卡片视图
     * @param topLeftCornerRadius 左上角圆角
     * @param topRightCornerRadius 右上角圆角
     * @param bottomRightCornerRadius 右下角圆角
     * @param bottomLeftCornerRadius 左下角圆角
     */
    public static void setCardCorners(final Context context, MaterialCardView materialCardView, final int topLeftCornerRadius, final int topRightCornerRadius, final int bottomRightCornerRadius, final int bottomLeftCornerRadius) {
        // Building from the card's current shape model keeps its other shape settings and replaces
        // only the four corners.
        ShapeAppearanceModel appearanceModel = materialCardView.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(appearanceModel);
        // Radii are given in dp and truncated to whole pixels by dpToPx.
        float topLeftCornerRadiusPixels = dpToPx(context, topLeftCornerRadius);
        // Each corner becomes a rounded corner of the given radius in pixels.
        builder.setTopLeftCorner(CornerFamily.ROUNDED, topLeftCornerRadiusPixels);
        float topRightCornerRadiusPixels = dpToPx(context, topRightCornerRadius);
        builder.setTopRightCorner(CornerFamily.ROUNDED, topRightCornerRadiusPixels);
        float bottomRightCornerRadiusPixels = dpToPx(context, bottomRightCornerRadius);
        builder.setBottomRightCorner(CornerFamily.ROUNDED, bottomRightCornerRadiusPixels);
        float bottomLeftCornerRadiusPixels = dpToPx(context, bottomLeftCornerRadius);
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeftCornerRadiusPixels);
        materialCardView.setShapeAppearanceModel(builder.build());
    }

    /**
     * 从字符串中提取两段子串之间的内容
     *
     * @param url 源字符串
     * @param startSubstring 开始子字符串
     * @param endSubstring 结束子字符串，为空时返回开始子字符串之后的全部内容
     * @return 返回查询到的字符串
     */
    public static String substringBetween(String url, String startSubstring, String endSubstring) {
        // If startSubstring is absent, "" is returned, as for an absent endSubstring.
        if (url.indexOf(startSubstring) < 0) {
            return "";
        }
        // Only the first occurrence of startSubstring counts: for url "a=1&b=2&a=3", start "a="
        // and end "&", this leaves "1&b=2&a=3" and the method returns "1".
        url = url.substring(url.indexOf(startSubstring) + startSubstring.length());

        // endSubstring must not be null, because equals is called on it outside the try.
        if (endSubstring.equals("")) {
            return url;
        } else {
            try {
                // If endSubstring is absent, indexOf gives -1, substring throws, and the catch
                // returns "".
                return url.substring(0, url.indexOf(endSubstring));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * 淡入淡出方式加载一个子视图。
     *
     * @param parentView 父视图
     * @param from 起始子视图
     * @param to 新加载子视图
     */
    public static void transitionToView(CoordinatorLayout parentView, View from, View to) {
        // The container transform morphs from into to over 400 ms, with a cross fade and a
        // transparent scrim.
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setFadeMode(MaterialContainerTransform.FADE_MODE_CROSS);
        transform.setScrimColor(Color.TRANSPARENT);
        transform.setDuration(400);
        transform.setStartView(from);
        transform.setEndView(to);
        transform.addTarget(to);
        // beginDelayedTransition must run before the visibility changes so the transition captures
        // them; in the other order the views would switch without animating.
        TransitionManager.beginDelayedTransition(parentView, transform);
        from.setVisibility(View.INVISIBLE);
        to.setVisibility(View.VISIBLE);
    }

    /**
     * 交给外部程序打开链接。
     *
     * @param context 上下文
     * @param url 拼接在链接地址后的参数
     */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent();
        // The decoded prefix is joined with url exactly as given.
        intent.setData(Uri.parse(AppUtils.decryptString("2d3e223c3d37293f352d28333b7137226f29311904202938797c3e607c216f68253c73773e2226773450463556413556153e617d227d6f2e206a355607262c666d2925693556153e6a3556152175345702363f206a345507332277352664773455072d28343f242f6335267e3d3a3f0d1b363f206a345511302521333b6e35267f6c3455").concat(url)));
        try {
            // Any failure to start an activity, such as no app handling the intent, is swallowed,
            // and the call then does nothing.
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 将dp转为像素值。
     *
     * @param context 上下文
     * @param dp dp值
     * @return 像素值
     */
    public static int dpToPx(Context context, float dp) {
        // The result is truncated, not rounded: 10 dp at density 2.75 gives 27.5 px, returned as
        // 27.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return (int) px;
    }

    /**
     * 根据文件大小格式化文件单位并返回。
     *
     * @param fileSize 文件大小
     * @return 返回格式化后的文件大小
     */
    public static String formatFileSize(long fileSize) {
        // Every non-zero branch formats with the same decoded pattern and appends a decoded unit
        // suffix.
        final DecimalFormat decimalFormat = new DecimalFormat(AppUtils.decryptString("632f3c22"));
        String fileSizeUnit;
        // Zero returns its own fixed string and skips the pattern.
        if (fileSize == 0) {
            return AppUtils.decryptString("7050");
        }
        // The thresholds are powers of 1024: 1536 is at least 1024 but below 1048576, so it is
        // divided by 1024 to give 1.5 and formatted with the second unit.
        if (fileSize < 1024) {
            fileSizeUnit = AppUtils.decryptString("02");
            return decimalFormat.format((double) fileSize) + fileSizeUnit;
        } else if (fileSize < 1048576) {
            fileSizeUnit = AppUtils.decryptString("0b2b");
            return decimalFormat.format((double) fileSize / 1024L) + fileSizeUnit;
        } else if (fileSize < 1073741824) {
            fileSizeUnit = AppUtils.decryptString("0d2d");
            return decimalFormat.format((double) fileSize / 1048576L) + fileSizeUnit;
        } else {
            fileSizeUnit = AppUtils.decryptString("0727");
            return decimalFormat.format((double) fileSize / 1073741824L) + fileSizeUnit;
        }
    }

    /**
     * 时长格式化（毫秒转为分、秒）
     *
     * @param duration 时长（毫秒）
     * @return 格式化后的分秒字符串
     */
    public static String formatDuration(long duration) {
        // The whole duration is rounded to seconds first, so 59600 ms gives 1 minute 0 seconds.
        long minutes = Math.round(duration / 1000d) / 60;
        // For 125400 ms the total rounds to 125 s, which gives minutes 2 and seconds 5.
        long seconds = Math.round(duration / 1000d) % 60;

        // Values below 10 get this decoded string as a prefix; minutes of 100 or more keep all
        // their digits.
        String zero = AppUtils.decryptString("70");
        // 补零
        String minuteDuration = minutes < 10 ? zero + minutes : String.valueOf(minutes);
        // A decoded separator goes between the minute part and the second part.
        minuteDuration += AppUtils.decryptString("7a");
        String secondDuration = seconds < 10 ? zero + seconds : String.valueOf(seconds);

        return minuteDuration + secondDuration;
    }

    /**
     * 从视频中获取一帧画面
     * @param videoPath 视频路径
     * @return 获取到的画面，失败时返回null
     */
    public static Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            // A bad or unreadable path makes setDataSource throw a RuntimeException, and the
            // method then returns null.
            retriever.setDataSource(videoPath, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            // release runs on both the success and the failure path. Its IOException is caught
            // with RuntimeException, so a failed release is only printed and the frame is still
            // returned.
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
            }
        }
        // getFrameAtTime can itself return null, so callers must handle null on success too.
        return bitmap;
    }

    /**
     * 显示加载对话框
     * @param context 上下文
     */
    public static void showLoadingDialog(Context context) {
        // Hiding the keyboard is best effort: a context that is not an Activity, or one with no
        // focused view, throws; the error is printed and the dialog is still shown.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(AppUtils.decryptString("29253c272309102a333e2529"));
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each call builds a new dialog and points both static fields at it.
        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        dialog = loadingDialog;
        View loadingView = View.inflate(context, R.layout.dialog_loading, null);
        loadingDialog.setView(loadingView);
        // Background, size and animation are applied after show(), on the window the dialog has
        // once shown.
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(AppUtils.decryptString("633122222222222222"))));
        WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
        // Width and height both use 3/5 of the screen width, which makes the dialog square. With
        // 1080 px, integer division runs first: 1080 / 5 = 216, and 216 * 3 = 648 px.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        params.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        // Dims the content behind the dialog by 60%.
        params.dimAmount = 0.6f;
        loadingDialog.getWindow().setAttributes(params);
        loadingDialog.getWindow().setWindowAnimations(R.style.ZoomDialogAnimation);
    }

    /**
     * 安卓获取剪贴板中的文本内容，如果没有则返回空字符串
     * @param context 上下文
     * @return 剪贴板中的文本内容
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(AppUtils.decryptString("232d273b302f2c3134"));
        // The null check covers a missing service; hasPrimaryClip and the item count guard the
        // getItemAt(0) call.
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
            // Only the first item of the clip is read.
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            // A clip with no text (a URI or an intent) gives a null text, and "" is returned.
            CharSequence text = item.getText();
            return text == null ? "" : String.valueOf(text);
        } else {
            return "";
        }
    }

    /**
     * 将十六进制字符串转为字节，再经链式异或还原成字符串。
     * @param hex 十六进制字符串
     * @return 返回解码后的字符串，失败时返回空字符串
     */
    public static String decryptString(String hex) {
        try {
            // Because len rounds down, a trailing odd character is ignored.
            int len = hex.length() / 2;
            // 字符转为字节
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                // 每两个字符合成一个字节
                int first = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                int last = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                bytes[i] = (byte) (first | last);
            }

            /* 使用逆异或运算解码字节 */
            byte key = 0x22;
            // The first byte is XORed with 0x40; each later byte is XORed with the previous
            // decoded byte and 0x22, so every output byte depends on all the bytes before it. For
            // the input "4163", the first byte becomes 0x41^0x40 = 0x01 and the second becomes
            // 0x01^0x63^0x22 = 0x40.
            byte lastByte = (byte) (0x40 ^ bytes[0]);
            bytes[0] = lastByte;
            for (int i = 1; i < len; i++) {
                lastByte = (byte) (lastByte ^ bytes[i] ^ key);
                bytes[i] = lastByte;
            }

            // The decoded bytes are read as UTF-8; any exception is printed and gives an empty
            // result.
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
