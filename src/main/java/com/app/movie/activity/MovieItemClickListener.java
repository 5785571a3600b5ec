/*
 * Serves as both an item-click listener for several lists and a pull-to-refresh listener. For item
 * clicks, kind 0 forwards to MovieSearchActivity, kind 1 opens a movie search for a tag title, and
 * kind 2 loads the whole song list into the play queue and starts playback. Any other kind handles
 * a folder entry by opening a link, a nested folder or an app details screen. onRefresh ignores
 * kind and always calls AppList1Fragment.refreshData, so an instance used as a refresh listener
 * needs an AppList1Fragment as its target.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.app.movie.fragment.MovieFragment;
import com.app.movie.fragment.TagPageCallback;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.SongListCallback;
import com.app.atlas.AppDetailsActivity;
import com.app.atlas.LanzouFolderActivity;
import com.app.atlas.LanzouFolderCallback;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.fragment.AppList1Fragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import json.JsonCodec;
import playback.MusicPlayer;
import playback.PlayQueue;
import app.dialog.AppUtils;

// Shared listener whose behaviour is chosen by kind.
public final class MovieItemClickListener implements OnRefreshListener, BaseAdapter.ItemListener {

    public final int kind;
    public final Object target;

    /**
     * Each item branch casts target and data without checking, so kind must match both the target
     * type and the row type of the list that was clicked.
     */
    public MovieItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        switch (kind) {
            case 0: {
                MovieSearchActivity.onItemClick((MovieSearchActivity) target, view, (HashMap<String, Object>) data, position);
                break;
            }
            case 1: {
                TagPageCallback callback = (TagPageCallback) target;
                HashMap<String, Object> _item = (HashMap<String, Object>) data;
                MovieFragment fragment = callback.fragment;

                // The tag's "title" becomes the "name" extra. Because String.valueOf is used, a
                // missing title is sent as the text "null".
                fragment.context.startActivity(new Intent(fragment.context,
                        MovieSearchActivity.class).
                        putExtra("name", String.valueOf(_item.get("title"))));
                break;
            }
            case 2: {
                SongListCallback callback = (SongListCallback) target;
                HashMap<String, Object> _item = (HashMap<String, Object>) data;
                int _position = position;
                // One playable MediaItem is built for each row of the fragment's list, in list
                // order, with name, artist and rid as title, subtitle and media id.
                ArrayList<MediaBrowserCompat.MediaItem> siblingRecords1 = new ArrayList<>();
                MusicListFragment outer = callback.fragment;
                for (HashMap<String, Object> data11 : MusicListFragment.getListmap(outer)) {
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(data11.get("name")));
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(data11.get("artist")));
                    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(data11.get("rid")));
                    siblingRecords1.add(new MediaBrowserCompat.MediaItem(builder.build().getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
                // PlayQueue items, MusicActivity.playList and the queue position are all set
                // before play() is sent.
                PlayQueue.getInstance().mediaItems = siblingRecords1;
                MusicActivity.playList = MusicListFragment.getListmap(outer);
                // The adapter position is stored unchanged. It indexes the same song only because
                // the queue was built from the fragment's full list in its original order.
                PlayQueue.getInstance().position = _position;
                android.support.v4.media.session.MediaControllerCompat.TransportControls transportControls = MusicPlayer.getInstance().controller.getTransportControls();

                transportControls.play();
                break;
            }
            default: {
                LanzouFolderCallback callback1 = (LanzouFolderCallback) target;
                HashMap<String, Object> _item = (HashMap<String, Object>) data;

                // The checks are ordered. The first branch needs one field to equal a constant and
                // the other field not to contain a marker. The second branch catches every row
                // whose field contains the marker. All remaining rows open the details screen.
                if (String.valueOf(_item.get(LanzouFolderCallback.decodeString("4b3c3539"))).equals(LanzouFolderCallback.decodeString("563d3f26"))
                        && !String.valueOf(_item.get(LanzouFolderCallback.decodeString("4c3b222e"))).contains(LanzouFolderCallback.decodeString("de563745792b75673b"))) {
                    // Any exception from building or starting the intent is caught and printed, so
                    // a link that no app can open leaves the user on the current screen.
                    try {
                        Intent intent = new Intent();

                        intent.setAction(LanzouFolderCallback.decodeString("59292c303b202b6c61213c372d3c7c6924313b2027665e392a34"));
                        intent.setData(Uri.parse(String.valueOf(_item.get(LanzouFolderCallback.decodeString("4d2138")))));
                        callback1.owner.this$0.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (String.valueOf(_item.get(LanzouFolderCallback.decodeString("4c3b222e"))).contains(LanzouFolderCallback.decodeString("de563745792b75673b"))) {
                    Intent intent = new Intent(callback1.owner.this$0.context, LanzouFolderActivity.class);

                    // The nested folder's address is rebuilt from the current intent's extra: a
                    // prefix, the text between two markers, the closing marker, and the clicked
                    // row's id.
                    intent.putExtra(LanzouFolderCallback.decodeString("4d2138"), LanzouFolderCallback.decodeString("503a2622") + AppUtils.substringBetween(callback1.owner.this$0.getIntent().getStringExtra(LanzouFolderCallback.decodeString("4d2138")), LanzouFolderCallback.decodeString("503a2622"), LanzouFolderCallback.decodeString("166b2a2464")) + LanzouFolderCallback.decodeString("166b2a2464") + _item.get(LanzouFolderCallback.decodeString("512b")));
                    // The int extra is passed through unchanged, defaulting to 0 when the current
                    // intent lacks it.
                    intent.putExtra(LanzouFolderCallback.decodeString("48393a3c3b3b2027"), callback1.owner.this$0.getIntent().getIntExtra(LanzouFolderCallback.decodeString("48393a3c3b3b2027"), 0));
                    callback1.owner.this$0.startActivity(intent);
                } else {
                    Intent intent = new Intent(callback1.owner.this$0.context, AppDetailsActivity.class);

                    // A constant substring is removed from this field before it is passed on.
                    intent.putExtra(LanzouFolderCallback.decodeString("4c3b3b3e2f"), String.valueOf(_item.get(LanzouFolderCallback.decodeString("56292a2e1c182b26"))).replace(LanzouFolderCallback.decodeString("1669373d"), ""));
                    intent.putExtra(LanzouFolderCallback.decodeString("4b3c3539"), String.valueOf(_item.get(LanzouFolderCallback.decodeString("4b3c3539"))));
                    intent.putExtra(LanzouFolderCallback.decodeString("4c3b222e"), String.valueOf(_item.get(LanzouFolderCallback.decodeString("4c3b222e"))));
                    intent.putExtra(LanzouFolderCallback.decodeString("51222a2024"), LanzouFolderCallback.decodeString("503a2622256f332660222a20246d7f3e2633332626676b2a246460222a20246c602c2a66") + _item.get(LanzouFolderCallback.decodeString("512c2a")));
                    // Here the id is read from the activity's list at the clicked position rather
                    // than from _item. The address prefix is built the same way as in the folder
                    // branch.
                    intent.putExtra(LanzouFolderCallback.decodeString("4d2138"), LanzouFolderCallback.decodeString("503a2622") + AppUtils.substringBetween(callback1.owner.this$0.getIntent().getStringExtra(LanzouFolderCallback.decodeString("4d2138")), LanzouFolderCallback.decodeString("503a2622"), LanzouFolderCallback.decodeString("166b2a2464")) + LanzouFolderCallback.decodeString("166b2a2464") + LanzouFolderActivity.getListmap(callback1.owner.this$0).get((int) (position)).get(LanzouFolderCallback.decodeString("512b")));
                    // The full list is serialized to JSON with JsonCodec, so the details screen
                    // receives it as a single string extra.
                    intent.putExtra(LanzouFolderCallback.decodeString("54233c21"), new JsonCodec().toJson(LanzouFolderActivity.getList(callback1.owner.this$0)));
                    intent.putExtra(LanzouFolderCallback.decodeString("48393a3c3b3b2027"), callback1.owner.this$0.getIntent().getIntExtra(LanzouFolderCallback.decodeString("48393a3c3b3b2027"), 0));
                    callback1.owner.this$0.startActivity(intent);
                }
                break;
            }
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Called for every kind. Only an instance whose target is AppList1Fragment can handle it
        // without a ClassCastException.
        AppList1Fragment.refreshData((AppList1Fragment) target, refreshLayout);
    }
}
