/*
 * On a click, puts the parse result's URL on the clipboard as a plain-text clip labelled "url" and
 * shows a short toast. The context comes from the VideoParseCallback's outer object, so target
 * must be that callback whatever the kind, or the cast throws ClassCastException.
 */
package listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.app.atlas.VideoParseCallback;

import parse.ParseResult;

/**
 * Copies the address the video parse found (kind 1: the parse callback of VideoParseActivity) to
 * the clipboard.
 */
public final class ParseResultClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final ParseResult result;

    public ParseResultClickListener(int kind, Object target, ParseResult result) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Context context = ((VideoParseCallback) target).this$0.context;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", result.getUrl()));
        Toast.makeText(context, com.app.atlas.R.string.copied, Toast.LENGTH_SHORT).show();
    }
}
