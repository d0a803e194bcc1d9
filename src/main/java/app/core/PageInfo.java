/*
 * Paging position of a list: the next page to ask for, counted from 1.
 */
package app.core;

public final class PageInfo {
    public int page = 1;
}
