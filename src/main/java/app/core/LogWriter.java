/*
 * Writer that turns written characters into debug log lines under the tag FragmentManager, one log
 * line per newline.
 */
package app.core;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final String tag;
    public final StringBuilder buffer = new StringBuilder(128);

    public LogWriter() {
        this.tag = "FragmentManager";
    }

    /**
     * Emits the buffered text as one Log.d line and empties the buffer; an empty buffer logs
     * nothing, so consecutive newlines produce no blank lines.
     */
    public final void flushBuffer() {
        StringBuilder stringBuilder = this.buffer;
        if (stringBuilder.length() > 0) {
            Log.d(this.tag, stringBuilder.toString());
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override
    public final void close() {
        this.flushBuffer();
    }

    @Override
    public final void flush() {
        this.flushBuffer();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char cur = cbuf[off + i];
            // Newlines are never stored; for the input ab, newline, cd, ab is logged now and cd
            // waits for the next newline, flush or close.
            if (cur == '\n') {
                this.flushBuffer();
            } else {
                this.buffer.append(cur);
            }
        }
    }
}
