package store;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a shared string map; refresh() empties it so it is filled again.
 */
public final class StringMapCache {
    /**
     * Static, so every instance shares this one map and refresh on any of them empties it for all.
     */
    public static final Map<String, String> cache = new HashMap<>();

    public void refresh() {
        cache.clear();
    }
}
