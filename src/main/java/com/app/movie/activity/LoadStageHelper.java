package com.app.movie.activity;

import cache.ResourceKeyFactory;
import cachekey.StageCacheKey;
import com.bumptech.glide.u641ufecdufea5ufed9_2;

/**
 * Static helpers tying a load stage number to a request cache key and a readable name.
 */
public final class LoadStageHelper {
    public static u641ufecdufea5ufed9_2 applyCacheStrategy(final int stage, final boolean flag, final u641ufecdufea5ufed9_2 request) {
        // The key is built from both stage and flag, so requests that differ in either get
        // different keys.
        return request.ﺝﺏﺩﺡ(ResourceKeyFactory.create(new StageCacheKey(stage, flag)));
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
