/*
 * Stand-in for RecentCallsListAdapter of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.recents;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class RecentCallsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Set<Integer> selected = new HashSet<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(selected.contains(position));
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    static void toggle(RecyclerView.ViewHolder holder, RecentCallsListAdapter adapter) {
        int position = holder.getAdapterPosition();
        if (!adapter.selected.remove(position)) {
            adapter.selected.add(position);
        }
        holder.itemView.setSelected(adapter.selected.contains(position));
    }

    public static void a(RecyclerView.ViewHolder holder, RecentCallsListAdapter adapter, View clicked) {
        toggle(holder, adapter);
    }

    public static void c(RecyclerView.ViewHolder holder, RecentCallsListAdapter adapter, View clicked) {
        toggle(holder, adapter);
    }

    public static void d(RecyclerView.ViewHolder holder, RecentCallsListAdapter adapter, View clicked) {
        toggle(holder, adapter);
    }
}
