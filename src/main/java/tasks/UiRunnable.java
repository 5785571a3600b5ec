/*
 * Runs once per probed address: result holds the content type at index 0 and the size at index 1.
 * The type's prefix picks one of three lists kept by the sniffing fragment, the matching tab
 * fragment of the search activity, and tab index 1, 2 or 3; the row is added to both and the tab's
 * label is redrawn.
 */
package tasks;

import com.app.atlas.SearchActivity;
import com.app.pjs.fragment.SniffWebFragment;
import com.app.pjs.fragment.SniffResourceCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sorts a probed address into the image, video or audio tab by its content type, with its size,
 * and updates that tab's title. Other content types are not listed.
 */
public final class UiRunnable implements Runnable {
    public final SniffResourceCallback owner;
    public final String[] result;
    public final String url;

    public UiRunnable(SniffResourceCallback owner, String[] result, String url) {
        this.owner = owner;
        this.result = result;
        this.url = url;
    }

    @Override
    public final void run() {
        SniffWebFragment fragment = owner.this$1.this$0;
        SearchActivity activity = (SearchActivity) fragment.requireActivity();
        // A null type becomes "null", which matches no prefix, so the address is not listed.
        String type = String.valueOf(result[0]);
        HashMap<String, Object> map = new HashMap<>();
        map.put(SniffResourceCallback.decryptString(""), url);
        map.put(SniffResourceCallback.decryptString(""), result[1]);
        ArrayList<HashMap<String, Object>> list;
        int position;
        // The prefix test is case-sensitive, so a type such as "Image/png" is not listed.
        if (type.startsWith("image/")) {
            list = SniffWebFragment.getImageList(fragment);
            activity.sniffImageFragment.addImages(map);
            position = 1;
        } else if (type.startsWith("video/")) {
            list = SniffWebFragment.getVideoList(fragment);
            activity.sniffVideoFragment.addImages(map);
            position = 2;
        } else if (type.startsWith("audio/")) {
            list = SniffWebFragment.getAudioList(fragment);
            activity.sniffAudioFragment.addImages(map);
            position = 3;
        } else {
            return;
        }
        list.add(map);
        // position must match the tab order 1 image, 2 video, 3 audio used above.
        SearchActivity.setTabText(activity, activity.getBinding().tabs.getTabAt(position), position);
    }
}
