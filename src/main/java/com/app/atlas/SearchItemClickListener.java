/*
 * Opens the screen for a tapped row of an app search result. The listener keeps the position it
 * was created with and passes it on unchanged as an extra, next to the row index the adapter
 * reports. openRow chooses one of two target screens from the row's map. Every extra key and URL
 * piece comes from stored hex strings decoded by SearchAppSuccessCallback.decodeXorHex.
 */
package com.app.atlas;

import android.content.Intent;
import android.view.View;

import com.app.pjs.base.BaseAdapter;

import java.util.HashMap;

import app.dialog.AppUtils;

public final class SearchItemClickListener implements BaseAdapter.ItemListener {
    public final SearchAppSuccessCallback outer;
    public final int position;

    public SearchItemClickListener(SearchAppSuccessCallback outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public final void onItemClick(View v, int position, Object item) {
        // this.position is the value fixed at construction, while the position argument is the row
        // index supplied by the adapter.
        openRow(this.outer.activityRef.outer, this.position, v, position, item);
    }

    // Opens a search result row; shared with the list that loading more results installs
    // (ItemClickDispatcher).
    public static void openRow(SearchAppActivity activity, int outerPosition, View v, int position, Object item) {
        // The row must be a HashMap. A missing value turns into the text "null" when it is
        // converted or concatenated.
        HashMap<String, Object> item1 = (HashMap) item;
        // Matching entries open LanzouFolderActivity, all others open AppDetailsActivity.
        if (String.valueOf(item1.get(SearchAppSuccessCallback.decodeXorHex("382f363a")))
                .contains(SearchAppSuccessCallback.decodeXorHex("aa4223516d3f61732f"))) {
            Intent intent = new Intent(activity.context, LanzouFolderActivity.class);
            // The link is rebuilt from the activity's current URL. It is the fixed prefix, then
            // the part of that URL between the prefix and the suffix, then the suffix again, then
            // the row's own value.
            intent.putExtra(SearchAppSuccessCallback.decodeXorHex("39352c"),
                    SearchAppSuccessCallback.decodeXorHex("242e3236")
                            + AppUtils.substringBetween(SearchAppActivity.getUrl(activity),
                            SearchAppSuccessCallback.decodeXorHex("242e3236"),
                            SearchAppSuccessCallback.decodeXorHex("627f3e3070"))
                            + SearchAppSuccessCallback.decodeXorHex("627f3e3070")
                            + item1.get(SearchAppSuccessCallback.decodeXorHex("253f")));
            intent.putExtra(SearchAppSuccessCallback.decodeXorHex("3c2d2e282f2f3433"), outerPosition);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.context, AppDetailsActivity.class);
            // One stored substring is stripped from this value before it is passed on.
            intent.putExtra(SearchAppSuccessCallback.decodeXorHex("382f2f2a3b"),
                    String.valueOf(item1.get(SearchAppSuccessCallback.decodeXorHex("223d3e3a080c3f32")))
                            .replace(SearchAppSuccessCallback.decodeXorHex("627d2329"), ""));
            intent.putExtra(SearchAppSuccessCallback.decodeXorHex("3f28212d"),
                    String.valueOf(item1.get(SearchAppSuccessCallback.decodeXorHex("3f28212d"))));
            intent.putExtra(SearchAppSuccessCallback.decodeXorHex("382f363a"),
                    String.valueOf(item1.get(SearchAppSuccessCallback.decodeXorHex("382f363a"))));
            intent.putExtra(SearchAppSuccessCallback.decodeXorHex("25363e3430"),
                    SearchAppSuccessCallback.decodeXorHex("242e3236317b273274363e3430796b2a3227273232737f3e307074363e34307874383e72")
                            + item1.get(SearchAppSuccessCallback.decodeXorHex("25383e")));
            // Unlike the other extras, this one takes the row from the activity's list at the
            // adapter position, not from the tapped item. That position must therefore be a valid
            // index into that list, or get throws.
            intent.putExtra(SearchAppSuccessCallback.decodeXorHex("39352c"),
                    SearchAppSuccessCallback.decodeXorHex("242e3236")
                            + AppUtils.substringBetween(SearchAppActivity.getUrl(activity),
                            SearchAppSuccessCallback.decodeXorHex("242e3236"),
                            SearchAppSuccessCallback.decodeXorHex("627f3e3070"))
                            + SearchAppSuccessCallback.decodeXorHex("627f3e3070")
                            + ((HashMap) SearchAppActivity.getListmap(activity).get(position)).get(SearchAppSuccessCallback.decodeXorHex("253f")));
            intent.putExtra(SearchAppSuccessCallback.decodeXorHex("3c2d2e282f2f3433"), outerPosition);
            activity.startActivity(intent);
        }
    }
}
