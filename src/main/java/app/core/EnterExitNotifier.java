/*
 * Watches which adapter positions of a RecyclerView are on screen. attach hooks the list's scroll
 * and layout passes; after each one the visible range of its LinearLayoutManager (a
 * GridLayoutManager too) is compared with the previous one, and every listener is told of each
 * position that came into view and each that left it.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class EnterExitNotifier {
    private final List<EnterExitListener> listeners = new ArrayList<>();
    private RecyclerView recyclerView;
    private int first = RecyclerView.NO_POSITION;
    private int last = RecyclerView.NO_POSITION;

    public void attach(RecyclerView view) {
        if (view == null || recyclerView == view) {
            return;
        }
        recyclerView = view;
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                update();
            }
        });
    }

    public void addListener(EnterExitListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EnterExitListener listener) {
        listeners.remove(listener);
    }

    private void update() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int newFirst = manager.findFirstVisibleItemPosition();
        int newLast = manager.findLastVisibleItemPosition();
        if (newFirst == first && newLast == last) {
            return;
        }
        int oldFirst = first;
        int oldLast = last;
        first = newFirst;
        last = newLast;
        if (oldFirst != RecyclerView.NO_POSITION) {
            for (int position = oldFirst; position <= oldLast; position++) {
                if (!inRange(position, newFirst, newLast)) {
                    for (EnterExitListener listener : new ArrayList<>(listeners)) {
                        listener.onExit(position);
                    }
                }
            }
        }
        if (newFirst != RecyclerView.NO_POSITION) {
            for (int position = newFirst; position <= newLast; position++) {
                if (!inRange(position, oldFirst, oldLast)) {
                    for (EnterExitListener listener : new ArrayList<>(listeners)) {
                        listener.onEnter(position);
                    }
                }
            }
        }
    }

    private static boolean inRange(int position, int from, int to) {
        return from != RecyclerView.NO_POSITION && position >= from && position <= to;
    }
}
