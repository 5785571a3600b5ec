package com.app.atlas;

import common.CommonUtils;

/**
 * Posted as a task to close the shared loading dialog later.
 */
public final class DismissDialogRunnable implements Runnable {

    @Override
    public final void run() {
        CommonUtils.dialog.dismiss();
    }
}
