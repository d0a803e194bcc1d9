/*
 * Holds page size and page number for a playback list query. resetPageSize sets the size to 20,
 * and toString prints both values.
 */
package app.core;

public class PlaybackPageQuery {

    private int pageSize;

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    private int pageNo;

    public final void resetPageSize() {
        this.pageSize = 20;
    }

    @Override
    public final String toString() {
        return "GetPlaybackBean{pageSize=" + this.pageSize + ", pageNo=" + this.pageNo + '}';
    }
}
