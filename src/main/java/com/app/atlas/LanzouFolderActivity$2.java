package com.app.atlas;

/**
 * The folder screen's first-page request, handed to LanzouFolderCallback; this$0 is the screen.
 */
public final class LanzouFolderActivity$2 {
    public final LanzouFolderActivity this$0;

    public LanzouFolderActivity$2(LanzouFolderActivity activity) {
        this.this$0 = activity;
    }
}
