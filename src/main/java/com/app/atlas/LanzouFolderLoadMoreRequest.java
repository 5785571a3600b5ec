package com.app.atlas;

/**
 * The folder screen's load-more request, handed to LanzouFolderLoadCallback; this$0 is the screen.
 */
public final class LanzouFolderLoadMoreRequest {
    public final LanzouFolderActivity this$0;

    /**
     * Holds the screen so the callback can reach it through this$0.
     */
    public LanzouFolderLoadMoreRequest(LanzouFolderActivity activity) {
        this.this$0 = activity;
    }
}
