/*
 * RecyclerView adapter base over an ArrayList. Subclasses pick a view type per item, return the
 * binding class for that type, and fill the binding in onBindView. The base inflates each row
 * through BaseActivity.inflate and sends every row click to one listener. data is the list the
 * caller passed, not a copy, so changes made elsewhere show only after a notify call.
 */
package com.app.hyrjk.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder> {
    /**
     * Read directly for the count, view types, binds and clicks; it must not be null.
     */
    public ArrayList<T> data;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    public Context context;
    private OnItemClickListener listener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    /**
     * View-type overload that also receives the item; the RecyclerView override below delegates to
     * it.
     */
    public abstract int getItemViewType(int position, T item);

    /**
     * Returns the binding class, which must have the static three-argument inflate that
     * BaseActivity.inflate calls.
     */
    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> list);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Notifies only the appended position: with 3 items, the new item lands at 3 and only that row
     * is inserted.
     */
    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Passing a Class makes inflate use it directly instead of reading a type argument.
        Holder holder = new Holder(BaseActivity.inflate(onCreateView(parent, viewType), LayoutInflater.from(context), parent));
        // Installed once per holder; the position is read at click time, so moves and removals
        // since binding are respected, and a listener set later still applies.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // Clicks are dropped while the holder has no adapter position, such as during removal,
            // and when no listener is set.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position, data.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The holder's own view type is passed, so subclasses need not recompute it.
        onBindView(holder.binding, data.get(position), position, holder.getItemViewType(), data);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The item arrives as Object, so receivers must cast it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }
}
