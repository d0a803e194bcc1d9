/*
 * Contract for one view type of a list adapter: its type id, a match test, and binding.
 */
package app.core;

public interface AdapterDelegate<T> {
    int getItemViewType();

    boolean isForViewType(Object typeObj);

    void onBindItem(ViewHolder3 holder, T item, int position);

    void onBindViewHolder(ViewHolder3 holder, Object item, int position);
}
