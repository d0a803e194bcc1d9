/*
 * Supplies an item list and a selected-items list, plus an init step.
 */
package app.core;

import java.util.ArrayList;

public interface DataProvider2 {
    ArrayList getItems();

    ArrayList getSelectedItems();

    void init();
}
