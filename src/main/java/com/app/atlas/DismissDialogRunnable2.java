package com.app.atlas;

import app.dialog.AppUtils;

/**
 * Assumes AppUtils.dialog has already been set when this runs.
 */
public final class DismissDialogRunnable2 implements Runnable {
    @Override
    public final void run() {
        AppUtils.dialog.dismiss();
    }
}
