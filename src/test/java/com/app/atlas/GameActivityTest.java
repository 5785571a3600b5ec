/*
 * Checks the game screen: its three tabs, what happens when a tab's list request fails, that a row
 * opens the game's page, and that a search reaches results. SearchActivityTest.finishes is hooked
 * to the controller before setup, so it captures how each GameFragment refresh ends, as strings
 * such as "refresh false". SearchActivityTest.await polls a condition while time passes. The row
 * check feeds a list entry straight into the fragment's list and runs the item handler to draw it.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.fragment.GameFragment;
import com.app.pjs.fragment.GameItemHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;

/** Issue 7, job 3: the game tabs, a game row, and the game search. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Returns the first GameFragment in the fragment manager, or null while no tab fragment has
     * been added yet.
     */
    private static GameFragment first(GameActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameFragment) {
                return (GameFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsLoadTheirBlankListAddressesARowOpensItsPageAndSearchOpens() throws Exception {
        // The controller is built without setup so the hook can be attached before any tab
        // fragment starts refreshing.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
        List<String> ends = SearchActivityTest.finishes(controller.get(), GameFragment.class);
        GameActivity activity = controller.setup().get();
        // The fragment can exist before its view, so the wait also requires its binding.
        SearchActivityTest.await(() -> first(activity) != null && first(activity).binding != null);
        assertEquals(3, activity.binding.tabs.getTabCount());
        assertEquals("\u70ed\u95e8", String.valueOf(activity.binding.tabs.getTabAt(0).getText()));

        // The list page address is a hidden (blank) string: the request fails and the tab's refresh
        // on opening ends unsuccessfully with no rows.
        GameFragment games = first(activity);
        assertTrue(SearchActivityTest.await(() -> ends.contains("refresh false")));
        // With no rows parsed, no adapter is ever set on the list.
        assertNull(games.binding.rv.getAdapter());

        // A parsed row opens the game's page with its address.
        HashMap<String, Object> row = new HashMap<>();
        // The row address is read under the blank key, the same name the page intent later uses
        // for its extra.
        row.put("", "http://127.0.0.1/game");
        GameFragment.getListmap(games).add(row);
        // Running the handler by hand builds the adapter from the list the row was added to.
        new GameItemHandler(games, games.binding).run();
        SearchActivityTest.await(() -> games.binding.rv.findViewHolderForAdapterPosition(0) != null);
        ((BaseAdapter.Holder) games.binding.rv.findViewHolderForAdapterPosition(0)).binding.getRoot().performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/game", page.getStringExtra(""));

        activity.binding.search.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameSearchActivity.class.getName(), search.getComponent().getClassName());
        GameSearchActivity searching = Robolectric.buildActivity(GameSearchActivity.class, search).setup().get();
        // Passing true submits the query as well as setting the text.
        searching.binding.search.setQuery("chess", true);
        shadowOf(Looper.getMainLooper()).idle();
        // The wait ends once a fragment has been placed in the results container.
        SearchActivityTest.await(() -> searching.getSupportFragmentManager().findFragmentById(R.id.container) != null);
    }
}
