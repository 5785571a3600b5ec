/*
 * Dismisses the shared dialog held in AppUtils.dialog whenever run.
 */
package com.app.atlas;

import app.dialog.AppUtils;

public final class DismissDialogRunnable implements Runnable {

    @Override
    public final void run() {
        AppUtils.dialog.dismiss();
    }
}
