/*
 * Dismisses the progress dialog, builds a file name from two fields of the first map in the list
 * given at construction plus a piece of the response text, and takes a URL from the response
 * between two markers. It then creates an Aria download to a folder under external storage and
 * shows a Snackbar whose action uses BackClickListener. Literals are decoded by this class's own
 * decodeHex, which uses different constants from ChoiceDialogTask's.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.app.atlas.BackClickListener;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.JsonSyntaxException;

public final class FileDownloadTask extends ResponseCallback {
    public final ArrayList listArchetype;
    public final Context context;
    public final View rootView;

    @Override
    public final void onResult(int responseCode, Object object) {
        final String response = (String) object;
        AppUtils.dialog.dismiss();
        ArrayList list = listArchetype;

        // This runs outside the try, so an empty list throws to the caller. A missing key becomes
        // the text "null" through String.valueOf. Both name parts receive the same four
        // replacements in the same order.
        String firstPart = String.valueOf(((HashMap) list.get(0)).get(decodeHex("01323135")))
                .replace(decodeHex("55"), decodeHex("806e1a"))
                .replace(decodeHex("50"), decodeHex("806e1e"))
                .replace(decodeHex("40"), "")
                .replace(decodeHex("13"), "");
        String separator = decodeHex("4f3030");
        String secondPart = String.valueOf(((HashMap) list.get(0)).get(decodeHex("0e2e3b20273a")))
                .replace(decodeHex("55"), decodeHex("806e1a"))
                .replace(decodeHex("50"), decodeHex("806e1e"))
                .replace(decodeHex("40"), "")
                .replace(decodeHex("13"), "");
        String suffixSeparator = decodeHex("41");
        String suffixStart = decodeHex("09342022312874");
        String suffixEnd = decodeHex("623a");
        Context context = this.context;
        // The name is firstPart, separator, secondPart, suffixSeparator, then the response text
        // between the suffix markers. toFileName then turns every slash into an underscore.
        final String _fileName = toFileName(firstPart + separator + secondPart + suffixSeparator + AppUtils.substringBetween(response, suffixStart, suffixEnd));

        try {
            String url = AppUtils.substringBetween(response, decodeHex("1a3a236c"), decodeHex("65"));
            // The target path is external storage, a separator, an app string, a fixed subfolder
            // and the cleaned file name.
            Aria.download(context)
                    .load(url)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(decodeHex("864b1167760e"))
                    .setFilePath(FileUtils.getExternalStoragePath() + decodeHex("40") + context.getString(2131755063) + decodeHex("40fb4b1167760e83") + _fileName)
                    .create();

            // The Snackbar appears only if the download was created without an exception; its
            // action is a BackClickListener built with 4.
            Snackbar.make(rootView, decodeHex("8a6f38696c3163521778500569610e5e683d655022427434"), Snackbar.LENGTH_LONG)
                    .setAction(decodeHex("8a5139556603"), new BackClickListener(context, 4))
                    .show();
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    // keeps a download name to a single path segment
    private static String toFileName(String name) {
        // Replacing both slash types keeps the name to one path segment; for example, "a/b\c"
        // becomes "a_b_c".
        return name.replace('/', '_').replace('\\', '_');
    }

    // hex-decodes the given string and undoes its chained xor
    public static String decodeHex(String hexIn) {
        // Uses the same pairing and chained XOR as ChoiceDialogTask.decodeHex, but with first-byte
        // mask 0x6f and key 0x3d. Any exception returns "".
        try {
            int n = hexIn.length() / 2;          // byte count
            char[] c = hexIn.toCharArray();
            byte[] b = new byte[n];
            for (int i = 0; i < n; i++) {
                char hi = c[i << 1];
                char lo = c[(i << 1) + 1];
                int idx = ("0123456789abcdef".indexOf(hi) << 4)
                        | ("0123456789abcdef".indexOf(lo));
                b[i] = (byte) idx;
            }
            byte key = (byte) 0x3d;
            byte t;
            t = (byte) (b[0] ^ 0x6f);
            b[0] = t;
            for (int i2 = 1; i2 < n; i2++) {
                t = (byte) (t ^ b[i2] ^ key);
                b[i2] = t;
            }
            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onError(Exception error) {
        // On error the progress dialog is closed; no download or message follows.
        AppUtils.dialog.dismiss();
    }

    /**
     * The list is kept as given, and onResult reads its first entry.
     */
    public FileDownloadTask(ArrayList list, Context context, View rootView) {
        super(1);
        this.listArchetype = list;
        this.context = context;
        this.rootView = rootView;
    }
}
