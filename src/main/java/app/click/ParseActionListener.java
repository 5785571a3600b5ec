package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.atlas.VideoParseBrowserCallback;

import parse.ParseResult;

/**
 * Button of the sniff dialog (kind 1): the address found opens in another app.
 */
public final class ParseActionListener implements View.OnClickListener {
    /**
     * onClick does not read kind; it only opens the address.
     */
    public final int kind;
    public final VideoParseBrowserCallback owner;
    public final ParseResult result;

    public ParseActionListener(int kind, VideoParseBrowserCallback owner, ParseResult result) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        // Leaves the dialog open, so another choice can follow on return.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(result.getUrl()), "video/*");
        // If no app handles this address and type, startActivity throws, and nothing here catches
        // it.
        owner.outer.startActivity(intent);
    }
}
