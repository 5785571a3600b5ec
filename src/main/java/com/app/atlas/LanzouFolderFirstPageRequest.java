package com.app.atlas;

/**
 * The folder screen's first-page request, handed to LanzouFolderCallback; this$0 is the screen.
 */
public final class LanzouFolderFirstPageRequest {
    public final LanzouFolderActivity this$0;

    /**
     * Holds the screen so the callback can reach it through this$0.
     */
    public LanzouFolderFirstPageRequest(LanzouFolderActivity activity) {
        this.this$0 = activity;
    }
}
