/*
 * Exercises the fourth tab of MainActivity under Robolectric. start() fills FirstActivity's static
 * config and fourItem lists before the activity is built, because the tab's title and item names
 * come from them. It then pages to the tab and picks the FourFragment out of the fragment manager.
 * The tests click the tab's views and check the deleted cache file, the toast, and the intents the
 * activity started. Each intent is fetched by next() once the main looper has drained.
 */
package com.app.pjs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.app.atlas.DownActivity;
import com.app.atlas.FirstActivity;
import com.app.atlas.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import app.cache.CacheUtil;

@RunWith(RobolectricTestRunner.class)
public class FourFragmentTest {
    private MainActivity activity;
    private FourFragment fragment;

    @Before
    public void start() {
        // the config keys are blank strings: every entry is read under ""
        FirstActivity.config = new HashMap<>();
        // The tab's title and the link sent by the share button both come from this value, as
        // shareDownloadsAndConfigLinks checks.
        FirstActivity.config.put("", "http://127.0.0.1/app");
        FirstActivity.fourItem = new ArrayList<>();
        // Four entries, item0 to item3, one for each item row; entry i is the address the i-th row
        // opens.
        for (int i = 0; i < 4; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("", "http://127.0.0.1/item" + i);
            FirstActivity.fourItem.add(item);
        }
        // setup() runs create, start, resume and the first layout, so the pager exists before it
        // is moved.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the "mine" tab is the fourth
        ((ViewPager2) activity.findViewById(com.app.atlas.R.id.view_pager)).setCurrentItem(3, false);
        // Draining the main looper lets the pager attach the fragment for item 3; without it the
        // loop below may find no FourFragment and fragment stays null.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourFragment) fragment = (FourFragment) f;
        }
    }

    /**
     * Pending main-thread work runs first, so a click whose start is posted still shows up; the
     * oldest started intent not yet taken is returned and removed, or null if there is none.
     */
    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void clearCacheDeletesCacheFilesAndShowsFreedSize() throws Exception {
        File file = new File(activity.getCacheDir(), "a/b.bin");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        // The size is read before the click, while the 2048-byte file still exists, so it names
        // what clearing frees.
        String size = CacheUtil.getTotalCacheSize(activity);

        fragment.binding.one.performClick();
        // Sleeps and drains the looper up to 300 times, 10 ms apart (about three seconds),
        // stopping once any toast is shown, so work that finishes later still gets to post its
        // toast.
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(file.exists());
        // Only the end of the text is checked: it must be the size read before clearing.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(size));
    }

    @Test
    public void shareDownloadsAndConfigLinks() {
        assertEquals("http://127.0.0.1/app", fragment.binding.title.getText().toString());
        assertEquals("http://127.0.0.1/item0", fragment.binding.oneName.getText().toString());

        fragment.binding.two.performClick();
        // The share button starts a chooser; the intent being shared travels in its EXTRA_INTENT.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/app", shared.getStringExtra(""));

        fragment.binding.three.performClick();
        assertEquals(DownActivity.class.getName(), next().getComponent().getClassName());

        // Each next() removes the intent it returns, so every row click is matched against its own
        // started activity.
        fragment.binding.itemOne.performClick();
        assertEquals("http://127.0.0.1/item0", next().getDataString());
        fragment.binding.itemTwo.performClick();
        assertEquals("http://127.0.0.1/item1", next().getDataString());
        fragment.binding.itemThree.performClick();
        assertEquals("http://127.0.0.1/item2", next().getDataString());
        fragment.binding.itemFour.performClick();
        assertEquals("http://127.0.0.1/item3", next().getDataString());
    }
}
