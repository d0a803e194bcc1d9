/*
 * Holds a list that observers watch. setData replaces the contents of the held list in place, then
 * passes that same list object to every LiveListObserver.
 */
package app.core;

import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveListData<T> {

    public LiveListData(CopyOnWriteArrayList<T> data) {
        this.data = data;
    }

    public final CopyOnWriteArrayList<LiveListObserver> observers = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<T> data;

    public final void setData(List<T> list) {
        // Passing the held list itself only logs an error, because clearing it first would empty
        // the source before addAll.
        if(this.data == list) {
            Log.e("LiveListData", "Replace the same object, you can use redirect instead.");
        }
        else {
            this.data.clear();
            this.data.addAll(list);
            Iterator iterator = this.observers.iterator();

            while(iterator.hasNext()) {
                ((LiveListObserver)iterator.next()).onDataChanged(this.data);
            }

        }
    }



}
