package playback;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;

/**
 * The music player's queue: the songs to play and the place of the current one.
 */
public final class PlayQueue {
    private static final PlayQueue instance = new PlayQueue();

    public ArrayList<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
    /**
     * Index of the current song in mediaItems; play and next expect it in range whenever the list
     * is not empty.
     */
    public int position;

    public static PlayQueue getInstance() {
        return instance;
    }
}
