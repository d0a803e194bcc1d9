/*
 * The app's logging forest. Log lines go to logcat and to every planted Tree (such as
 * FileLogTree, which keeps warnings and errors in a file). tag sets the tag of the next line on
 * this thread; messages with arguments are formatted with String.format first, so a bad format
 * throws IllegalFormatException to the caller, which Logger6 catches.
 */
package app.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogTrees {
    public static final Forest FOREST = new Forest();

    private LogTrees() {
    }

    /** A log output: it receives every line whose priority it accepts. */
    public abstract static class Tree {
        protected boolean isLoggable(int priority) {
            return true;
        }

        protected abstract void log(int priority, String tag, String message, Throwable error);
    }

    public static final class Forest {
        private final List<Tree> trees = new CopyOnWriteArrayList<>();
        private final ThreadLocal<String> nextTag = new ThreadLocal<>();

        Forest() {
        }

        /** Adds a tree; a tree already planted is not added twice. */
        public void plant(Tree tree) {
            if (tree == null || tree == (Object) this) {
                throw new IllegalArgumentException("can't plant " + tree);
            }
            if (!trees.contains(tree)) {
                trees.add(tree);
            }
        }

        public void uproot(Tree tree) {
            trees.remove(tree);
        }

        public int treeCount() {
            return trees.size();
        }

        /** The tag of the next line logged on this thread. */
        public Forest tag(String tag) {
            nextTag.set(tag);
            return this;
        }

        public void verbose(String message, Object... args) {
            prepare(Log.VERBOSE, null, message, args);
        }

        public void debug(String message, Object... args) {
            prepare(Log.DEBUG, null, message, args);
        }

        public void info(String message, Object... args) {
            prepare(Log.INFO, null, message, args);
        }

        public void warn(String message, Object... args) {
            prepare(Log.WARN, null, message, args);
        }

        public void error(String message, Object... args) {
            prepare(Log.ERROR, null, message, args);
        }

        /** An error line with its throwable; the throwable's stack trace follows the message. */
        public void log(String message, Throwable error, Object... args) {
            prepare(Log.ERROR, error, message, args);
        }

        private void prepare(int priority, Throwable error, String message, Object[] args) {
            String tag = nextTag.get();
            nextTag.remove();
            if (tag == null) {
                tag = "App";
            }
            String text = message == null ? "" : message;
            if (args != null && args.length > 0) {
                text = String.format(text, args);
            }
            if (error != null) {
                text = text + "\n" + Log.getStackTraceString(error);
            }
            Log.println(priority, tag, text);
            for (Tree tree : trees) {
                if (tree.isLoggable(priority)) {
                    tree.log(priority, tag, text, error);
                }
            }
        }
    }
}
