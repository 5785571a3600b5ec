package com.app.pjs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.StatefulAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.atlas.BrowserActivity;
import com.app.atlas.FirstActivity;
import com.app.atlas.SearchAppActivity;
import com.app.pjs.databinding.FragmentInformBinding;
import com.app.pjs.databinding.FragmentOneBinding;
import com.app.pjs.databinding.FragmentTwoBinding;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job 1 (the home tab) and job 7 (the tools tab and its announcement tabs), built from the config
 * lists that FirstActivity loads. Every key the tabs read is a blank string, so each list entry is
 * read through its "" key.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Static lists outlive a test, and the tests add to them, so without fresh lists one test's
     * entries would reach the next.
     */
    @After
    public void clearConfig() {
        FirstActivity.config = new HashMap<>();
        FirstActivity.banner = new ArrayList<>();
        FirstActivity.homeTools = new ArrayList<>();
        FirstActivity.inform = new ArrayList<>();
        FirstActivity.lanzou = new ArrayList<>();
    }

    private static HashMap<String, Object> entry(Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", value);
        return map;
    }

    /**
     * The fragment goes into android.R.id.content. commitNow and the idle make its view and
     * bindings exist when this returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * RecyclerView makes view holders only in layout, so findViewHolderForAdapterPosition gives
     * null until this has run.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void homeShowsBannersAndToolsAndOpensBrowserLinkShareAndSearch() {
        // Title and gdtz both read the blank key, so both show "Home".
        FirstActivity.config = entry("Home");
        FirstActivity.banner.add(entry("http://127.0.0.1/b1.png"));
        FirstActivity.banner.add(entry("http://127.0.0.1/b2.png"));
        // a tool whose "" value is blank opens the browser, any other value is an outside link
        FirstActivity.homeTools.add(entry(""));
        FirstActivity.homeTools.add(entry("http://127.0.0.1/tool"));
        OneFragment fragment = new OneFragment();
        FragmentActivity activity = host(fragment);
        FragmentOneBinding binding = fragment.binding;
        layOut(binding.getRoot());

        assertEquals("Home", binding.title.getText().toString());
        assertEquals("Home", binding.gdtz.getText().toString());
        // The banner's first child is its ViewPager2. Its page count matches the two banner
        // entries.
        assertEquals(2, ((ViewPager2) binding.banner.getChildAt(0)).getAdapter().getItemCount());
        assertEquals(2, binding.rv.getAdapter().getItemCount());

        // Row 0's value is blank, so it opens the browser. Row 1 has an address, so it goes out by
        // that address.
        binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://127.0.0.1/tool", String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));
        binding.iconCard.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        binding.searchCard.performClick();
        assertEquals(SearchAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // the tabs build their pages on a thread, then set the pager's adapter on the main thread
    private static void awaitPages(ViewPager2 pager) throws InterruptedException {
        // Waits up to 200 × 10 ms, about 2 s. It returns quietly on timeout, leaving the caller's
        // next line to fail on a null adapter.
        for (int i = 0; i < 200 && pager.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void catalogueTabKeepsTheStateOfPagesScrolledAway() throws Exception {
        for (int i = 0; i < 8; i++) {
            // Eight empty catalogues give eight pages.
            FirstActivity.lanzou.add(entry(new ArrayList<>()));
        }
        TwoFragment two = new TwoFragment();
        host(two);
        FragmentTwoBinding binding = (FragmentTwoBinding) two.binding;
        awaitPages(binding.viewpager);
        // Paging through all eight moves the early pages out of the pager's window, so their
        // fragments are removed and their state saved.
        for (int page = 1; page < 8; page++) {
            binding.viewpager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bundle state = (Bundle) ((StatefulAdapter) binding.viewpager.getAdapter()).saveState();
        // FragmentStateAdapter keeps saved fragment states under keys starting with "s#". The
        // message lists the keys found if none match.
        assertTrue(new ArrayList<>(state.keySet()).toString(), state.keySet().stream().anyMatch(key -> key.startsWith("s#")));
    }

    @Test
    public void toolsTabKeepsOnePageSetWhenItsViewIsMadeAgain() throws Exception {
        // One announcement entry whose value is an empty JSON list.
        FirstActivity.inform.add(entry("[]"));
        ThreeFragment three = new ThreeFragment();
        // a screen not yet shown: the tool tiles' blank colours throw once they are laid out
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, three).commitNow();
        awaitPages(three.binding.viewpager);
        assertEquals(2, three.binding.viewpager.getAdapter().getItemCount());
        // Detach destroys the fragment's view and attach builds it again, so its view is created a
        // second time. The pages must not be added again, and the count stays 2.
        activity.getSupportFragmentManager().beginTransaction().detach(three).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(three).commitNow();
        awaitPages(three.binding.viewpager);
        assertEquals(2, three.binding.viewpager.getAdapter().getItemCount());
    }

    @Test
    public void announcementTabListsItsLinksAndToolTilesStopAtTheirBlankColours() {
        List<Map<String, Object>> links = new ArrayList<>();
        links.add(entry("http://127.0.0.1/notice"));
        Bundle args = new Bundle();
        // The fragment reads its links as a JSON list under the blank argument key.
        args.putString("", new Gson().toJson(links));
        InformFragment inform = new InformFragment();
        inform.setArguments(args);
        FragmentActivity activity = host(inform);
        RecyclerView rv = ((FragmentInformBinding) inform.binding).rv;
        assertEquals(1, rv.getAdapter().getItemCount());
        // A row opens its link: its kind (blank key) is no page kind, so it goes out by address.
        layOut(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("http://127.0.0.1/notice", String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));

        // The tiles keep their colours under the blank key too, where the last value put, the
        // icon, stands: its text is no colour, so the grid stops when it binds its first tile.
        assertThrows(IllegalArgumentException.class, () -> {
            ToolFragment tools = new ToolFragment();
            host(tools);
            layOut((ViewGroup) tools.binding.getRoot());
        });
    }
}
