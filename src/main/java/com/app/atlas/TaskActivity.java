/*
 * Shows the shared FirstActivity.task list in a RecyclerView; the back button closes the screen
 * and the refresh button rebuilds the adapter from the same list.
 */
package com.app.atlas;

import android.os.Bundle;
import android.view.View;

import com.app.movie.activity.MainClickListener;
import com.app.pjs.adapter.TaskAdapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityTaskBinding;

/**
 * Lists the tasks of the config (FirstActivity.task).
 */
public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.back.setOnClickListener(new GetImageClickListener(4, this));
        binding.refresh.setOnClickListener(new MainClickListener(4, this));
        binding.rv.setAdapter(new TaskAdapter(FirstActivity.task));
    }

    // Static entry points of the back and reload buttons
    public static void onViewClick(TaskActivity activity, View view) {
        // Static entry point that takes the activity explicitly and only closes it.
        activity.finish();
    }

    public static void onTaskClick(TaskActivity activity, View view) {
        // A new adapter reads FirstActivity.task again, so changes made to that shared list since
        // the screen opened become visible.
        activity.binding.rv.setAdapter(new TaskAdapter(FirstActivity.task));
    }
}
