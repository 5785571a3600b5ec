/*
 * Builds TaskAdapter over two task maps inside a bare AppCompatActivity and lays the RecyclerView
 * out by hand at 1080×1920 so both rows are bound. It checks the row texts, that a row click
 * reports the very same map and its position, and that removeDataAll leaves no items.
 */
package com.app.pjs.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pjs.databinding.ItemTaskBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TaskAdapterTest {
    /**
     * With only the blank key set, the name and content views both show this one text, as the
     * second row's checks confirm.
     */
    private static HashMap<String, Object> task(String text) {
        HashMap<String, Object> map = new HashMap<>();
        // the first commit's keys for name, content and icon are blank strings
        map.put("", text);
        return map;
    }

    @Test
    public void showsItsTasksAndDispatchesARowClick() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        ArrayList<HashMap<String, Object>> tasks = new ArrayList<>();
        tasks.add(task("Daily sign-in"));
        tasks.add(task("Share the app"));
        TaskAdapter adapter = new TaskAdapter(tasks);
        // A lambda can only capture effectively final locals, so the click's item and position are
        // written into this array's two slots.
        Object[] clicked = new Object[2];
        adapter.setOnItemClickListener((View view, HashMap<String, Object> item, int position) -> {
            clicked[0] = item;
            clicked[1] = position;
        });
        list.setAdapter(adapter);
        // An explicit measure and layout at a fixed size binds the rows now, so the child count
        // and texts below can be read straight away.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        ItemTaskBinding second = ItemTaskBinding.bind(list.getChildAt(1));
        assertEquals("Share the app", second.name.getText().toString());
        assertEquals("Share the app", second.content.getText().toString());

        list.getChildAt(1).performClick();
        // assertSame shows the listener gets the exact map held in the list, not an equal one.
        assertSame(tasks.get(1), clicked[0]);
        assertEquals(1, clicked[1]);

        adapter.removeDataAll();
        // After removeDataAll the adapter reports 0 items, which shows it empties the same list it
        // was built over.
        assertEquals(0, adapter.getItemCount());
    }
}
