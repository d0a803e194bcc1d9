/*
 * Stand-in for the WCDB library, whose native engine doesn't run on the JVM; here over
 * android.database.sqlite. WCDB's cursor is Android's cursor interface under WCDB's name, so the
 * stand-in only carries the name; the cursors it hands out wrap android.database.sqlite cursors.
 */
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
