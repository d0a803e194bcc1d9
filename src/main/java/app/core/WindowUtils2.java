/*
 * Sets up the plain lists of popups and pickers: a RecyclerView laid out as a vertical list.
 */
package app.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class WindowUtils2 {

    private WindowUtils2() {
    }

    public static void initRecyclerView(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
