/*
 * Adapts a list of song maps to rows of the shared bang-list item layout. Binding goes through the
 * overridable onBindView, and clicks are wired in onBindViewHolder. A row click goes to the
 * detailed listener if set, otherwise to the BaseAdapter.ItemListener. The "more" button has its
 * own listener.
 */
package com.app.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Song rows (search results and song lists): the song's "name" over its "artist", with a "more"
 * button. Both listeners get (view, row, position, viewType).
 */
public class MusicAdapter extends RecyclerView.Adapter<BaseAdapter.Holder> {

    /**
     * The caller's list itself. Changes made there show after a notify call.
     */
    public final ArrayList<HashMap<String, Object>> dataArray;
    private OnItemClickListener onItemClickListener;
    private BaseAdapter.ItemListener itemListener;
    private OnItemClickListener onMoreClickListener;

    /**
     * Receives the clicked view, the row's map, its current adapter position and its view type.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position, int viewType);
    }

    public MusicAdapter(ArrayList<HashMap<String, Object>> dataArray) {
        this.dataArray = dataArray;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Same name as the setter above, chosen by argument type. When both are set, only the other
     * listener is called.
     */
    public void setOnItemClickListener(BaseAdapter.ItemListener listener) {
        this.itemListener = listener;
    }

    public void setOnMoreClickListener(OnItemClickListener listener) {
        this.onMoreClickListener = listener;
    }

    @NonNull
    @Override
    public BaseAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the view type.
        return new BaseAdapter.Holder(ItemMusicBangListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.Holder holder, int position) {
        ItemMusicBangListBinding b = (ItemMusicBangListBinding) holder.binding;
        HashMap<String, Object> data = dataArray.get(position);
        // Subclass hook. The chart adapter calls this and then adds the rank.
        onBindView(b, data, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The data is captured at bind time, but the position is read at click time, so it
                // reflects moves since the row was bound.
                onItemClickListener.onItemClick(v, data, holder.getAdapterPosition(), holder.getItemViewType());
            } else if (itemListener != null) {
                itemListener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
        b.more.setOnClickListener(v -> {
            if (onMoreClickListener != null) {
                onMoreClickListener.onItemClick(v, data, holder.getAdapterPosition(), holder.getItemViewType());
            }
        });
    }

    protected void onBindView(ItemMusicBangListBinding b, HashMap<String, Object> data, int position) {
        // The rank field is hidden by default, and recycled rows reset it here.
        b.text.setVisibility(View.GONE);
        // String.valueOf turns a missing key into the text "null".
        b.name.setText(String.valueOf(data.get("name")));
        b.content.setText(String.valueOf(data.get("artist")));
    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }
}
