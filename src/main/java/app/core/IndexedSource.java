/*
 * Index-based read access to int values, with a count and a size.
 */
package app.core;

public interface IndexedSource
{
    int getCount();

    int getValueAt(int index);

    int getSize();
}
