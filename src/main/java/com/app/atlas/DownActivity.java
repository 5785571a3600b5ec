/*
 * Lists the Aria download tasks in reverse of the order Aria returns them and keeps each row
 * current from the task events routed through the listener proxy. initActivity styles the bars,
 * wires the back button and card corners, then initData registers with Aria and builds the task
 * list and a small two-row panel. The panel's rows each remove all tasks, differing only in the
 * boolean passed to removeAllTask, and then empty the list. mData is the same list the adapter
 * shows, so clearing it and notifying the adapter empties the screen.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.pjs.adapter.DownAdapter;
import com.app.pjs.adapter.SwitchListAdapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ActivityDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;
import com.px.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.dialog.AppUtils;

public class DownActivity extends BaseActivity<ActivityDownBinding> {
    private DownAdapter mAdapter;
    /**
     * Mutated in place only; replacing it would detach it from DownAdapter.
     */
    private List<AbsEntity> mData = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        // Registration makes this activity receive task events through the generated proxy.
        Aria.download(context).register();
        // Keeps up to 9999 off-screen rows cached instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> mDatas = Aria.download(this).getTotalTaskList();
        if (mDatas != null && !mDatas.isEmpty()) {
            mData.addAll(mDatas);
        }
        Collections.reverse(mData);
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);
        // sw[i] and sh[i] form row i under two decoded keys; the click handler tells the rows
        // apart by comparing the tapped item's value with sw[0] and sw[1].
        String[] sw = {stringDecrypt("", 123), stringDecrypt("", 123)};
        String[] sh = {stringDecrypt("", 123), stringDecrypt("", 123)};
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < sw.length; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put(stringDecrypt("", 123), sw[i]);
            item.put(stringDecrypt("", 123), sh[i]);
            items.add(item);
        }
        BaseAdapter itemsAdapter = new SwitchListAdapter(items);
        itemsAdapter.setOnItemClickListener((view, item, position) -> {
            // Tapping a row, like tapping the backdrop, hides the panel and animates back to the
            // icon card.
            binding.switchLayout.setVisibility(View.INVISIBLE);
            AppUtils.transitionToView(binding.getRoot(),binding.switchCard, binding.iconCard);
            if (sw[0].equals(item.get(stringDecrypt("", 123)))){
                Aria.download(this).removeAllTask(false);
                mData.clear();
                binding.rv.getAdapter().notifyDataSetChanged();
            }
            if (sw[1].equals(item.get(stringDecrypt("", 123)))){
                Aria.download(this).removeAllTask(true);
                mData.clear();
                binding.rv.getAdapter().notifyDataSetChanged();
            }
        });
        binding.switchRv.setAdapter(itemsAdapter);
        binding.switchLayout.setOnClickListener(v -> {
            binding.switchLayout.setVisibility(View.INVISIBLE);
            AppUtils.transitionToView(binding.getRoot(),binding.switchCard, binding.iconCard);
        });
        binding.iconCard.setOnClickListener(new com.app.movie.activity.ActivityClickListener(2, this));
        // String.valueOf turns a missing config entry into the text "null".
        binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 123))));
    }
    // Decodes a hex string that was obfuscated with a rolling XOR key
    public static String stringDecrypt(String s, int hcc) {
        String hb="";
        try {
            int strLength = s.length();
            strLength = strLength / 2;
            hb = "";
            char[] hc = s.toCharArray();
            byte[] hs = new byte[strLength];
            for (int i = 0; i < strLength; i++) {
                int j = i * 2;
                String index = "";
                hs[i] = (byte) (((index.indexOf(hc[j])) << 4) |
                        ((index.indexOf(hc[j + 1]))));
            }
            byte hm = (byte) (hcc ^ 44);
            byte hn = (byte) (hs[0] ^ 76);
            hs[0] = hn;
            for (int k = 1; k < strLength; k++) {
                hn = (byte) (hn ^ hs[k] ^ hm);
                hs[k] = hn;
            }
            hb = new String(hs, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hb;
    }
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.navigationBarColor(R.color.bar);
        mImmersionBar.fullScreen(true);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarDarkIcon(
                getResources().getConfiguration().uiMode != 0x21);
        mImmersionBar.init();
        binding.back.setOnClickListener(new BackClickListener(this, 0));
        AppUtils.setCardCorners(context,binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardCorners(context,binding.cardTwo, 24, 24, 24, 24);
        // Runs last, after the bars and views are styled.
        initData();
    }
    /**
     * Reverse of the hide transition: shows the panel and animates from the icon card to it.
     */
    private void showSwitchPanel(View view) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        AppUtils.transitionToView(binding.getRoot(),binding.iconCard, binding.switchCard);
    }

    // Static entry points for the shared click listener classes.
    public static void showSwitchPanel(DownActivity activity, View view) {
        activity.showSwitchPanel(view);
    }

    public static void onBackClick(DownActivity activity, View view) {
        activity.onBackPressed();
    }

    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    /**
     * Only this handler checks for a missing task or entity; such a failure event is ignored.
     */
    public void taskFail(DownloadTask task) {
        if (task == null || task.getEntity() == null) {
            return;
        }
        mAdapter.updateState(task.getEntity());
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // Called repeatedly while a task downloads, so only progress is refreshed rather than the
        // full state.
        mAdapter.setProgress(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
}
