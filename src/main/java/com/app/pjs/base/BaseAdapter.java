/*
 * Keeps a list of items and turns each into a row built from a view binding. For each position it
 * asks the subclass for a view type, then for the binding class of that type, inflates that class
 * through Bindings.inflate into a Holder, and has the subclass fill it in onBindView. Only one
 * click listener is kept, of any of four interface types, and a row click is passed to it after a
 * type check. addData and removeDataAll change the shared list and tell the RecyclerView what
 * changed.
 */
package com.app.pjs.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list adapter whose rows are view bindings: subclasses name the binding class of a row and
 * fill it. A row click reaches the listener set with setOnItemClickListener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder> {
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first row is created.
     */
    public Context context;
    /**
     * The same list object the constructor was given, so changes made by the caller or by addData
     * are seen by both.
     */
    public final ArrayList<T> dataArray;
    /**
     * Holds at most one listener: each setOnItemClickListener overload overwrites the previous
     * one, whatever its type.
     */
    private Object listener;

    public BaseAdapter(ArrayList<T> dataArray) {
        this.dataArray = dataArray;
    }

    public abstract int getItemViewType(int position, T item);

    /**
     * The returned class must have a static inflate(LayoutInflater, ViewGroup, boolean); if the
     * reflective call fails, Bindings throws IllegalStateException.
     */
    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> dataArray);

    /** Row click as (view, position, item); implemented by named listener classes. */
    public interface ItemListener {
        default void onItemClick(View view, int position, Object item) {
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemDataClickListener {
        void onItemClick(View view, HashMap<String, Object> item, int position);
    }

    public interface OnItemParentClickListener {
        void onItemClick(View parent, View view, HashMap<String, Object> item, int position);
    }

    public void setOnItemClickListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemDataClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemParentClickListener listener) {
        this.listener = listener;
    }

    public void addData(T item) {
        dataArray.add(item);
        // Notifies only the new last slot: with three items before the call, the added one sits at
        // index 3.
        notifyItemInserted(dataArray.size() - 1);
    }

    public void removeDataAll() {
        dataArray.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, dataArray.get(position));
    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attach is false because the RecyclerView adds the row view itself.
        return new Holder(Bindings.inflate(onCreateView(parent, viewType), LayoutInflater.from(context), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = dataArray.get(position);
        onBindView(holder.binding, item, position, holder.getItemViewType(), dataArray);
        holder.itemView.setOnClickListener(view -> {
            // Position is read when clicked, not when bound, because rows can move after binding;
            // NO_POSITION means the row is being removed or not laid out yet, so the click is
            // dropped.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            Object clicked = dataArray.get(at);
            // Checked in this order; the two HashMap listeners need items that are HashMap<String,
            // Object>, since the item is cast before the call.
            if (listener instanceof ItemListener) {
                ((ItemListener) listener).onItemClick(view, at, clicked);
            } else if (listener instanceof OnItemClickListener) {
                ((OnItemClickListener) listener).onItemClick(view, at);
            } else if (listener instanceof OnItemDataClickListener) {
                ((OnItemDataClickListener) listener).onItemClick(view, (HashMap<String, Object>) clicked, at);
            } else if (listener instanceof OnItemParentClickListener) {
                ((OnItemParentClickListener) listener).onItemClick((View) view.getParent(), view, (HashMap<String, Object>) clicked, at);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
