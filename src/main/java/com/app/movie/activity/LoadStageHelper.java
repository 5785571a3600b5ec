package com.app.movie.activity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Static helpers: a cross-fade for an image request, and a readable name for a load stage number.
 */
public final class LoadStageHelper {
    public static RequestBuilder crossFade(final int duration, final boolean enabled, final RequestBuilder request) {
        // The image fades in over duration milliseconds; enabled lets it cross-fade over the placeholder.
        return request.transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(enabled).build()));
    }

    public static String stageName(final int id) {
        // Only ids 1 to 6 have names; anything else returns the text "null", not a null reference.
        if (id == 1) return "INITIALIZE";
        if (id == 2) return "RESOURCE_CACHE";
        if (id == 3) return "DATA_CACHE";
        if (id == 4) return "SOURCE";
        if (id == 5) return "ENCODE";
        if (id == 6) return "FINISHED";
        return "null";
    }
}
