/*
 * Builds the music screen around a ViewPager2 whose pages come from a growable fragment list. A
 * search switches to the first tab and adds or refreshes the two keyword tabs. Player state and
 * metadata arrive through one MusicPlayer listener, which swaps the play icon, starts or stops a
 * 500 ms lyric loop on the main handler, and loads the cover. That listener and loop are removed
 * in onDestroy.
 */
package com.app.music.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.music.fragment.ImageFragment;
import com.app.music.fragment.LrcFragment;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.MusicTwoFragment;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityMusicBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import playback.MusicPlayer;

/**
 * The music screen: song search and song lists, recommended playlists, the playing song's lyrics
 * and cover, and a bottom bar that plays, pauses and skips through MusicPlayer.
 */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {

    // The songs of the list the playing queue was made from.
    public static ArrayList<HashMap<String, Object>> playList = new ArrayList<>();

    /**
     * Fixed pages built with the activity, so the metadata listener can reach the lyric and cover
     * pages directly.
     */
    public final MusicListFragment musicListFragment = new MusicListFragment();
    public final MusicTwoFragment musicTwoFragment = new MusicTwoFragment();
    public final LrcFragment lrcFragment = new LrcFragment();
    public final ImageFragment imageFragment = new ImageFragment();

    // The keyword song tabs join after the first search.
    public com.app.pjs.fragment.MusicOneFragment keywordOneFragment;
    /**
     * Swapped for a new instance on each search, unlike the first keyword tab.
     */
    public com.app.pjs.fragment.MusicTwoFragment keywordTwoFragment;

    /**
     * The list order is the tab order, and the titles from music_tabs are read by the same
     * position. The string array therefore needs an entry for each tab, up to six once the keyword
     * tabs join.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(musicListFragment, musicTwoFragment, lrcFragment, imageFragment));
    private FragmentStateAdapter pagerAdapter;

    /**
     * Main-looper handler, so the lyric loop touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Moves the lyric highlight with the playback time.
    private final Runnable lyricTask = new Runnable() {
        @Override
        public void run() {
            // The lyric page may not have built its view yet. That tick is then skipped, but the
            // loop keeps going.
            if (lrcFragment.lrcView != null) {
                lrcFragment.lrcView.updateTime(MusicPlayer.getInstance().mediaPlayer.getCurrentPosition());
            }
            // Reschedules itself every 500 ms until removeCallbacks stops it.
            handler.postDelayed(this, 500);
        }
    };

    private final MusicPlayer.Listener callback = new MusicPlayer.Listener() {
        @Override
        public void onStateChanged(int state) {
            boolean playing = state == PlaybackStateCompat.STATE_PLAYING;
            binding.play.setImageResource(playing ? com.app.atlas.R.drawable.ic_music_pause : com.app.atlas.R.drawable.ic_music_play);
            // Clearing first keeps a single loop running even when PLAYING is reported twice. Any
            // other state leaves the loop stopped.
            handler.removeCallbacks(lyricTask);
            if (playing) {
                handler.post(lyricTask);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            binding.title.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE));
            binding.artist.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));
            // Lyrics are applied only once the lyric view exists. A song that starts before then
            // shows none until the next metadata change.
            if (lrcFragment.lrcView != null) {
                lrcFragment.setLrcView(metadata.getString(MusicPlayer.METADATA_KEY_LRC));
            }
            String cover = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
            // With no cover URI, or before the cover page is bound, the previous image stays.
            if (cover != null && imageFragment.binding != null) {
                Glide.with(MusicActivity.this).asBitmap().load(cover).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageFragment.setImage(resource);
                    }

                    // Nothing is cleared here, so the last cover stays shown.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        MusicPlayer player = MusicPlayer.init(this);
        // Keeps five pages on each side alive, so with at most six tabs no page is destroyed while
        // swiping.
        binding.vp.setOffscreenPageLimit(5);
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                // Ids follow the fragment objects rather than their positions. A replaced keyword
                // tab gets a new id, and the pager creates it instead of reusing the old one.
                return System.identityHashCode(fragments.get(position));
            }

            @Override
            public boolean containsItem(long itemId) {
                // Linear search by the same identity hash that getItemId returns, so removed
                // fragments report as gone.
                for (Fragment fragment : fragments) {
                    if (System.identityHashCode(fragment) == itemId) {
                        return true;
                    }
                }
                return false;
            }
        };
        binding.vp.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tab, binding.vp, (tab, position) -> tab.setText(getResources().getStringArray(com.app.atlas.R.array.music_tabs)[position])).attach();
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = String.valueOf(binding.search.getText());
                // Results land in the song list tab, so the pager moves there first.
                binding.vp.setCurrentItem(0);
                musicListFragment.searchSong(text);
                searchKeyword(text);
                return true;
            }
            return false;
        });
        binding.play.setOnClickListener(v -> {
            // Any state other than PLAYING, including paused or stopped, is answered with play.
            if (player.state() == PlaybackStateCompat.STATE_PLAYING) {
                player.pause();
            } else {
                player.play();
            }
        });
        binding.next.setOnClickListener(v -> player.next());
        // The listener is attached only after every view it updates has been wired.
        player.addListener(callback);
    }

    // The keyword tabs: the first keeps its fragment and reloads with the new keyword, the second
    // is made anew for it.
    private void searchKeyword(String text) {
        if (keywordOneFragment == null) {
            keywordOneFragment = new com.app.pjs.fragment.MusicOneFragment(text);
            fragments.add(keywordOneFragment);
        } else {
            keywordOneFragment.refresh(text);
        }
        if (keywordTwoFragment != null) {
            // The old instance is taken out of the list before its replacement is added, so the
            // list never holds two second keyword tabs.
            fragments.remove(keywordTwoFragment);
        }
        keywordTwoFragment = new com.app.pjs.fragment.MusicTwoFragment(text);
        fragments.add(keywordTwoFragment);
        // A full refresh, since the list may have grown and its last item changed.
        pagerAdapter.notifyDataSetChanged();
    }

    // A playlist opens its songs in the song list tab.
    public void openSongList(String id) {
        binding.vp.setCurrentItem(0);
        musicListFragment.getMusicList(id);
    }

    // A chart opens its songs in the song list tab.
    public void openChart(String id) {
        binding.vp.setCurrentItem(0);
        musicListFragment.getBangList(id);
    }

    @Override
    protected void onDestroy() {
        // Stops the lyric loop and detaches from the player, so neither calls into this activity's
        // views after it is gone.
        handler.removeCallbacks(lyricTask);
        MusicPlayer.getInstance().removeListener(callback);
        super.onDestroy();
    }
}
