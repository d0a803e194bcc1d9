/*
 * One row of a history file list: type is TYPE_FILE for a file entry or TYPE_TITLE for a heading,
 * and resultBean holds the row's data.
 */
package app.core;

public final class FileListItem {
    public static final int TYPE_FILE = 0;
    public static final int TYPE_TITLE = 1;
    public HistoryFileListResponse.ResultBean resultBean;
    public int type;

    public FileListItem(HistoryFileListResponse.ResultBean resultBean, int type) {
        this.resultBean = resultBean;
        this.type = type;
    }
}
