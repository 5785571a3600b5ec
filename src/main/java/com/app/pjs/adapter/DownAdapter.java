package com.app.pjs.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemDownBinding;
import com.arialyy.aria.core.common.AbsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the download screen: one Aria task each, with its file name, size, speed, progress
 * and state. The list is the screen's own, so clearing it there empties the rows.
 */
public class DownAdapter extends BaseAdapter<AbsEntity> {

    public DownAdapter(List<AbsEntity> dataArray) {
        // Only an ArrayList passes this cast; any other List fails with ClassCastException.
        super((ArrayList<AbsEntity>) dataArray);
    }

    @Override
    public int getItemViewType(int position, AbsEntity item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity item, int position, int viewType, ArrayList<AbsEntity> dataArray) {
        ItemDownBinding binding = (ItemDownBinding) viewBinding;
        binding.name.setText(item.getFileName());
        binding.fileSize.setText(item.getConvertFileSize());
        // Speed shows only while running, so a finished or paused row does not keep its last
        // speed.
        binding.speed.setText(item.getState() == AbsEntity.STATE_RUNNING ? item.getConvertSpeed() : "");
        // getPercent is a percentage, so the bar runs from 0 to 100.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(item.getPercent());
        binding.button.setText(stateText(item.getState()));
    }

    /** A task changed state: its row is redrawn, added on top when the task is new, or removed when it is cancelled. */
    public void updateState(AbsEntity entity) {
        // A task matches by identity or by file path, so a new entity object for the same file
        // updates its row.
        int position = indexOf(entity);
        if (entity.getState() == AbsEntity.STATE_CANCEL) {
            // A cancel for a task not in the list changes nothing.
            if (position >= 0) {
                dataArray.remove(position);
                notifyItemRemoved(position);
            }
        } else if (position < 0) {
            dataArray.add(0, entity);
            notifyItemInserted(0);
        } else {
            dataArray.set(position, entity);
            notifyItemChanged(position);
        }
    }

    /** Progress of a running task. */
    public void setProgress(AbsEntity entity) {
        // Progress takes the state path, so progress for an unknown task adds its row on top.
        updateState(entity);
    }

    private int indexOf(AbsEntity entity) {
        for (int i = 0; i < dataArray.size(); i++) {
            AbsEntity item = dataArray.get(i);
            if (item == entity || item.getFilePath().equals(entity.getFilePath())) {
                return i;
            }
        }
        return -1;
    }

    private static String stateText(int state) {
        switch (state) {
            case AbsEntity.STATE_COMPLETE:
                return "已完成";
            case AbsEntity.STATE_FAIL:
                return "下载失败";
            case AbsEntity.STATE_RUNNING:
                return "下载中";
            case AbsEntity.STATE_WAIT:
            case AbsEntity.STATE_PRE:
                return "等待中";
            case AbsEntity.STATE_STOP:
                return "已暂停";
            case AbsEntity.STATE_CANCEL:
                return "已取消";
            // Unknown states show no text.
            default:
                return "";
        }
    }
}
