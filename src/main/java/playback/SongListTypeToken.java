package playback;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;

/**
 * The music player's queue: the songs to play and the place of the current one.
 */
public final class SongListTypeToken {
    private static final SongListTypeToken instance = new SongListTypeToken();

    public ArrayList<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
    public int position;

    public static SongListTypeToken getInstance() {
        return instance;
    }
}
