/*
 * Drives dispatcher classes directly, without clicking through a screen. Each test builds a real
 * screen with Robolectric, then runs a listener or runnable made from a kind number and a target:
 * a screen, a dialog, a sheet, a callback chain or an item binding. It then checks the effect on
 * that target: the screen is finishing, a dialog is no longer showing, the clipboard holds the
 * address, the Aria task list grew, an activity was started, or an image shows a bitmap. Tasks
 * queued here are removed after each test.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.pjs.MultiActionClickListener;
import com.app.pjs.databinding.ItemShortVideoBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.AppUtils;

/** Each dispatcher kind that no screen test clicks reaches the screen member it names. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherKindsTest {

    @After
    public void clearDownloads() {
        // The short video test queues a real download, and removing every task keeps it from
        // reaching later tests.
        Aria.download(this).removeAllTask(true);
    }

    /**
     * Idling after setup runs work the screen posted while starting, so each test begins with the
     * screen settled.
     */
    private static <T extends android.app.Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A minimal dialog that is already showing, so a test can see whether a listener dismissed it;
     * the message text does not matter.
     */
    private static AlertDialog shownDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage("m").create();
        dialog.show();
        return dialog;
    }

    @Test
    public void backAndCloseKindsLeaveTheirScreen() {
        BuyerWelfareActivity welfare = start(BuyerWelfareActivity.class);
        // The view argument is null here, and the test checks only that finish() was called;
        // isFinishing turns true as soon as it is.
        new ActionClickListener(0, welfare).onClick(null);
        assertTrue(welfare.isFinishing());

        GameSearchActivity gameSearch = start(GameSearchActivity.class);
        new ActionClickListener(1, gameSearch).onClick(null);
        assertTrue(gameSearch.isFinishing());

        SearchAppActivity searchApp = start(SearchAppActivity.class);
        new MultiActionClickListener(2, searchApp).onClick(null);
        assertTrue(searchApp.isFinishing());

        // The sheet is built on the welfare screen, which has already been asked to finish; the
        // check is only that kind 5 dismisses the sheet.
        BottomSheetDialog sheet = new BottomSheetDialog(welfare);
        sheet.show();
        new MultiActionClickListener(5, sheet).onClick(null);
        assertFalse(sheet.isShowing());

        // The loading dialog is kept in the static AppUtils.dialog, which is where the runnable
        // finds it to dismiss it.
        AppUtils.showLoadingDialog(welfare);
        new DismissDialogRunnable().run();
        assertFalse(AppUtils.dialog.isShowing());
    }

    @Test
    public void newsDialogKindsReachNewsActivity() {
        NewsActivity news = start(NewsActivity.class);
        AlertDialog download = shownDialog(news);
        // Kind 1 of two different listener classes is checked on the news screen, and each must
        // close the dialog it was given.
        new DialogClickListener2(news, download, 1).onClick(null);
        assertFalse(download.isShowing());

        AlertDialog open = shownDialog(news);
        new SheetClickListener(news, open, 1).onClick(null);
        assertFalse(open.isShowing());
    }

    @Test
    public void shortVideoKindsCopyDownloadAndOpen() {
        ShortVideoActivity activity = start(ShortVideoActivity.class);
        // The callback chain links back to the screen, so the listeners below act on that screen's
        // clipboard, downloads and activity starts.
        ShortVideoListCallback list = new ShortVideoListCallback(new ShortVideoGetCallback(activity), "a");
        // No server answers this address, and none needs to: the task only has to be queued, and
        // its outcome is never checked.
        String url = "http://127.0.0.1:9/video.mp4";

        new DialogClickListener3(2, list, url).onClick(activity.binding.getRoot());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // endsWith lets the copied text carry something before the address.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(url));

        // The count is taken first, so tasks already queued do not affect the check for exactly
        // one more.
        int queued = Aria.download(activity).getTotalTaskList().size();
        new DownloadClickListener(1, list, url).onClick(activity.binding.getRoot());
        assertEquals(queued + 1, Aria.download(activity).getTotalTaskList().size());
        // Kind 2 of the action listener, given the same list, opens the downloads screen.
        new ActionClickListener(2, list).onClick(activity.binding.getRoot());
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AlertDialog dialog = shownDialog(activity);
        // Kind 0 both dismisses the dialog and starts an activity that carries data, as the next
        // two checks show.
        new DialogActionClickListener(new ShortVideoUrlCallback(new ShortVideoPostCallback(activity), url), dialog, url, 0)
                .onClick(null);
        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(opened.getData() != null);
    }

    @Test
    public void thumbnailKindShowsTheBitmap() {
        ShortVideoActivity activity = start(ShortVideoActivity.class);
        ItemShortVideoBinding binding = ItemShortVideoBinding.inflate(LayoutInflater.from(activity));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Kind 2 sets the bitmap on the binding's image; a 4 by 4 bitmap is enough because only
        // its identity is compared.
        new DispatchRunnable2(2, binding, bitmap).run();
        assertEquals(bitmap, ((BitmapDrawable) binding.image.getDrawable()).getBitmap());
    }
}
