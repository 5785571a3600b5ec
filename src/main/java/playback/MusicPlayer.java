/*
 * Plays a queue of songs through a media session backed by android.media.MediaPlayer. The session
 * callback sends play, pause, skip and stop to this class's own methods. play(int) publishes the
 * title metadata, resets the player and sends two HTTP requests: one whose body is the stream
 * address, which is set as the data source and prepared asynchronously, and one with lyrics and
 * cover, which extend the metadata. The prepared listener starts playback, and completion moves to
 * the next song. currentId ties each answer to the song that asked for it, so answers for a song
 * left meanwhile are dropped. Each state or metadata change goes to the session and to a copy of
 * the listener list.
 */
package playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.dialog.ResponseCallback;
import http.HttpRequest;
import json.JsonCodec;

import com.app.music.adapter.MapTypeToken;

/**
 * The music player: a media session over android.media.MediaPlayer. play (also the session
 * controller's transport control) plays the PlayQueue: it fetches the current
 * song's address and plays it, or resumes it; pause pauses, next moves on. The session's metadata,
 * also handed to the listeners, carries the song's title, artist, cover address and lyrics ("lrc",
 * LRC text).
 */
public final class MusicPlayer {
    /**
     * Custom metadata key holding the lyrics as LRC text, one "[mm:ss.xx]text" line per row;
     * listeners read it from the metadata they receive.
     */
    public static final String METADATA_KEY_LRC = "lrc";

    /**
     * Set only by init, so getInstance returns null until init has run once.
     */
    private static MusicPlayer instance;

    public final MediaSessionCompat session;
    public final MediaControllerCompat controller;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Media id of the song play(int) last started; both request callbacks compare their own id
     * with it to drop stale answers.
     */
    private String currentId;
    /**
     * Mirrors the last value passed to setState; play() reads it to tell a paused song from one
     * that must be fetched again.
     */
    private int state = PlaybackStateCompat.STATE_NONE;
    private final ArrayList<Listener> listeners = new ArrayList<>();

    /** What the screens showing the player follow. */
    public interface Listener {
        void onMetadataChanged(MediaMetadataCompat metadata);

        void onStateChanged(int state);
    }

    public static MusicPlayer getInstance() {
        return instance;
    }

    public static MusicPlayer init(Context context) {
        if (instance == null) {
            // The application context keeps the process-wide player from holding on to an
            // activity.
            instance = new MusicPlayer(context.getApplicationContext());
        }
        return instance;
    }

    private MusicPlayer(Context context) {
        session = new MediaSessionCompat(context, "MusicPlayer");
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                play();
            }

            @Override
            public void onPause() {
                pause();
            }

            @Override
            public void onSkipToNext() {
                next();
            }

            @Override
            public void onStop() {
                // After reset the player is idle and state is STOPPED, so a later play() fetches
                // the address again instead of resuming.
                mediaPlayer.reset();
                setState(PlaybackStateCompat.STATE_STOPPED);
            }
        });
        session.setActive(true);
        controller = session.getController();
        // Reached once prepareAsync in play(int) completes; PLAYING is reported only here, not
        // when the address arrives.
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
        });
        // When a song ends the queue advances, wrapping from the last song to the first, so the
        // queue repeats.
        mediaPlayer.setOnCompletionListener(mp -> next());
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public int state() {
        return state;
    }

    /** Resumes the paused song, or plays the queue's current one; with an empty queue, nothing. */
    public void play() {
        PlayQueue queue = PlayQueue.getInstance();
        if (queue.mediaItems.isEmpty()) {
            return;
        }
        String id = queue.mediaItems.get(queue.position).getMediaId();
        // Resumes only when the queue's current song is the one loaded and it is paused; a
        // different song, or one stopped, buffering or in error, goes through play(int) and is
        // fetched again.
        if (id.equals(currentId) && state == PlaybackStateCompat.STATE_PAUSED) {
            mediaPlayer.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
        } else {
            play(queue.position);
        }
    }

    public void pause() {
        // Pausing while not playing does nothing; while buffering isPlaying is false, so the song
        // still starts once prepared.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    public void next() {
        PlayQueue queue = PlayQueue.getInstance();
        if (queue.mediaItems.isEmpty()) {
            return;
        }
        // Wraps around: with 3 songs at position 2, (2 + 1) % 3 gives 0.
        queue.position = (queue.position + 1) % queue.mediaItems.size();
        play(queue.position);
    }

    private void setState(int state) {
        this.state = state;
        // The reported position comes from the player, which is 0 right after reset; the actions
        // advertised are the four the session callback handles.
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, mediaPlayer.getCurrentPosition(), 1f)
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_STOP)
                .build());
        // Iterates a copy so a listener may add or remove listeners from inside its callback
        // without a ConcurrentModificationException.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(state);
        }
    }

    private void setMetadata(MediaMetadataCompat metadata) {
        session.setMetadata(metadata);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMetadataChanged(metadata);
        }
    }

    private void play(int position) {
        MediaDescriptionCompat description = PlayQueue.getInstance().mediaItems.get(position).getDescription();
        String id = description.getMediaId();
        // Set before either request is sent, so an answer for an earlier song arriving later fails
        // its id check.
        currentId = id;
        // The builder is kept so the lyrics callback can extend it; String.valueOf turns a missing
        // title or subtitle into the text "null".
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(description.getTitle()))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(description.getSubtitle()));
        setMetadata(metadata.build());
        // Reset before the new request so that setDataSource later finds the player idle, as
        // MediaPlayer requires.
        mediaPlayer.reset();
        setState(PlaybackStateCompat.STATE_BUFFERING);
        // The song's address: the service answers with the address alone.
        HttpRequest request = new HttpRequest();
        request.url = "http://antiserver.kuwo.cn/anti.s?type=convert_url&rid=" + id + "&format=mp3&response=url";
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object result) {
                // Drops the answer if another song has been started since this request went out.
                if (!id.equals(currentId)) {
                    return;
                }
                try {
                    // The body is the address alone; trim strips surrounding whitespace or a
                    // trailing newline that setDataSource would not accept as part of the address.
                    mediaPlayer.setDataSource(((String) result).trim());
                    mediaPlayer.prepareAsync();
                } catch (IOException | IllegalArgumentException | IllegalStateException e) {
                    e.printStackTrace();
                    setState(PlaybackStateCompat.STATE_ERROR);
                }
            }

            @Override
            public void onFailure(Exception e) {
                setState(PlaybackStateCompat.STATE_ERROR);
            }
        });
        // The song's lyrics and cover.
        HttpRequest info = new HttpRequest();
        // The lyrics service takes the bare number, so a media id "MUSIC_123" becomes "123".
        info.url = "http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + id.replace("MUSIC_", "");
        info.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object result) {
                if (!id.equals(currentId)) {
                    return;
                }
                try {
                    // Expects data.lrclist, a list of rows with time in seconds and lineLyric, and
                    // data.songinfo.pic for the cover address.
                    HashMap<String, Object> map = JsonCodec.getInstance().fromJson((String) result, new MapTypeToken().type);
                    Map<String, Object> data = (Map<String, Object>) map.get("data");
                    StringBuilder lrc = new StringBuilder();
                    for (Object line : (ArrayList<Object>) data.get("lrclist")) {
                        Map<String, Object> row = (Map<String, Object>) line;
                        double time = Double.parseDouble(String.valueOf(row.get("time")));
                        // Turns seconds into LRC time: 75.5 gives (int)(75.5 / 60) = 1 and 75.5 %
                        // 60 = 15.5, so "[01:15.50]"; 5.5 gives "[00:05.50]".
                        lrc.append(String.format(Locale.ROOT, "[%02d:%05.2f]", (int) (time / 60), time % 60)).append(row.get("lineLyric")).append('\n');
                    }
                    Map<String, Object> song = (Map<String, Object>) data.get("songinfo");
                    // Reuses the first builder, so id, title and subtitle stay and only the cover
                    // and lyrics are added.
                    setMetadata(metadata
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, String.valueOf(song.get("pic")))
                            .putString(METADATA_KEY_LRC, lrc.toString())
                            .build());
                } catch (RuntimeException e) {
                    // A missing key, a wrong type or an unparsable time all land here, and the
                    // metadata stays as published without cover or lyrics.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed lyrics request is only logged; playback of the song goes on.
                e.printStackTrace();
            }
        });
    }
}
