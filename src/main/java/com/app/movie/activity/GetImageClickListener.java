package com.app.movie.activity;

import android.content.Intent;
import android.view.View;

import com.app.atlas.VideoParseActivity;
import com.app.pjs.base.BaseAdapter;
import com.app.movie.adapter.MovieHotAdapter;
import com.app.movie.adapter.MovieHotAdapter$1;

import callback.Callbacks;
import events.PlayerEventHandler;
import player.MapResultB;
import player.PlaybackConstants;
import player.PlayerHost;

import java.util.HashMap;

/**
 * One class serves two callback interfaces; kind picks both the handler and the runtime type that
 * target must have.
 */
public final class GetImageClickListener implements BaseAdapter.ItemListener, Callbacks.ActionCallback {
    public final Object target;
    public final int    kind;

    @SuppressWarnings("unchecked")
    @Override
    public final void onItemClick(View view, int pos, Object item) {
        // Kinds 0 and 1 are the item-click cases; any other kind falls to VideoParseActivity, so
        // item must be a HashMap in every branch.
        switch (kind) {
            case 0: MovieDetailsActivity.onItemImageClick((MovieDetailsActivity) target, view, (HashMap) item, pos); break;
            case 1: {
                final MovieHotAdapter$1 listener = (MovieHotAdapter$1) target;
                final HashMap map = (HashMap) item;
                final MovieHotAdapter adapter = listener.this$0;
                // The search screen gets the item's title through String.valueOf, so a missing
                // title arrives as the text "null" rather than a null extra.
                adapter.context.startActivity(new Intent(adapter.context, MovieSearchActivity.class)
                        .putExtra("name", String.valueOf(map.get("title"))));
                break;
            }
            default: VideoParseActivity.onMovieItemClick((VideoParseActivity) target, view, (HashMap) item, pos);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void invoke(Object args) {
        // Only kind 3 expects a MapResultB target; every other kind treats target as event args
        // and args as the handler.
        switch (kind){
            case 3: {
                final MapResultB result = (MapResultB) target;
                final PlayerHost.PlayerStateListener listener = (PlayerHost.PlayerStateListener) args;
                // The value read here is never used.
                final int ignoredState = PlaybackConstants.stateConstant;
                listener.onPlayerStateChanged(result.first, result.second);
                break;
            }
            default: {
                final PlayerEventHandler.PlayerEventArgs event = (PlayerEventHandler.PlayerEventArgs) target;
                ((PlayerEventHandler) args).handleEvent(event);
            }
        }
    }

    public GetImageClickListener(int m, Object t) {
        kind   = m;
        target = t;
    }
}
