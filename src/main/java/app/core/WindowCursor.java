/*
 * Read-only Cursor over a single CursorWindow. Every value getter reads the window at the current
 * position, and the move methods keep that position within a row count captured when the cursor is
 * built. Most other Cursor operations, close included, throw UnsupportedOperationException. The
 * window is never closed here, so whoever supplies it keeps ownership of it.
 */
package app.core;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

public final class WindowCursor implements Cursor {
    /**
     * Starts at 0, not before the first row. Getters therefore work without a move call, but a
     * moveToNext() loop on a fresh cursor begins at row 1.
     */
    public int position;
    public final CursorWindow window;
    /**
     * Fixed at construction and used by the move methods and isLast. getCount asks the window each
     * time, so the two can disagree if the window changes later.
     */
    public final int rowCount;

    public WindowCursor(CursorWindow cursorWindow) {
        this.window = cursorWindow;
        this.rowCount = cursorWindow.getNumRows();
    }

    @Override
    public final void close() {
        // Because close always throws, this cursor cannot be used in try-with-resources or handed
        // to code that closes its cursors.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void deactivate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final byte[] getBlob(int i) {
        // All typed getters pass (position, column) straight to the window, leaving column checks
        // and type conversion to CursorWindow.
        return this.window.getBlob(this.position, i);
    }

    @Override
    public final int getColumnCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getColumnIndex(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getColumnIndexOrThrow(String str) throws IllegalArgumentException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getColumnName(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String[] getColumnNames() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getCount() {
        return this.window.getNumRows();
    }

    @Override
    public final double getDouble(int i) {
        return this.window.getDouble(this.position, i);
    }

    @Override
    public final Bundle getExtras() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final float getFloat(int i) {
        return this.window.getFloat(this.position, i);
    }

    @Override
    public final int getInt(int i) {
        return this.window.getInt(this.position, i);
    }

    @Override
    public final long getLong(int i) {
        return this.window.getLong(this.position, i);
    }

    @Override
    public final Uri getNotificationUri() {
        // Returns null, whereas setNotificationUri throws.
        return null;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final short getShort(int i) {
        return this.window.getShort(this.position, i);
    }

    @Override
    public final String getString(int i) {
        return this.window.getString(this.position, i);
    }

    @Override
    public final int getType(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean getWantsAllOnMoveCalls() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isAfterLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isBeforeFirst() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isClosed() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isFirst() {
        return this.position == 0;
    }

    @Override
    public final boolean isLast() {
        // With no rows, rowCount - 1 is -1, so isLast is false while isFirst is still true at
        // position 0.
        return this.position == this.rowCount - 1;
    }

    @Override
    public final boolean isNull(int i) {
        return this.window.isNull(this.position, i);
    }

    @Override
    public final boolean move(int i) {
        // Relative move: with 3 rows and position 2, move(1) asks for row 3, fails, and leaves the
        // position at 2.
        return moveToPosition(this.position + i);
    }

    @Override
    public final boolean moveToFirst() {
        this.position = 0;
        // The position is set to 0 even for an empty window, where the result is false.
        return this.rowCount > 0;
    }

    @Override
    public final boolean moveToLast() {
        int i = this.rowCount;
        // An empty window returns false and leaves the position untouched.
        if (i <= 0) {
            return false;
        }
        this.position = i - 1;
        return true;
    }

    @Override
    public final boolean moveToNext() {
        int i = this.position;
        // Stops at the last row: with 3 rows, a call at position 2 returns false and stays at 2.
        if (i >= this.rowCount - 1) {
            return false;
        }
        this.position = i + 1;
        return true;
    }

    @Override
    public final boolean moveToPosition(int i) {
        // Accepts 0 through rowCount - 1; any other value returns false without moving.
        if (i < 0 || i >= this.rowCount) {
            return false;
        }
        this.position = i;
        return true;
    }

    @Override
    public final boolean moveToPrevious() {
        int i = this.position;
        // Returns false at row 0 without moving, so the move methods never make the position
        // negative.
        if (i <= 0) {
            return false;
        }
        this.position = i - 1;
        return true;
    }

    @Override
    public final void registerContentObserver(ContentObserver contentObserver) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean requery() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Bundle respond(Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setExtras(Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void unregisterContentObserver(ContentObserver contentObserver) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        throw new UnsupportedOperationException();
    }
}
