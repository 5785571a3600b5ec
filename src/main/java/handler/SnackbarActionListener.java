package handler;

import android.view.View;

/**
 * Action of the snackbar that reports a failed game page; the snackbar closes on the click.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    /**
     * Empty: a Snackbar dismisses itself after any action click.
     */
    @Override
    public final void onClick(View view) {
    }
}
