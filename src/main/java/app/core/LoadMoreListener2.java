/*
 * Load-more handler for FileListFragment. When at least two files are listed, it stores the last
 * file's resultBean.d() as the data time. It then reloads files of the current type with an empty
 * second argument.
 */
package app.core;

public final class LoadMoreListener2 implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    final FileListFragment outer;

    public LoadMoreListener2(FileListFragment fileListFragment) {
        this.outer = fileListFragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (FileListFragment.getFileList(outer).size() > 1) {
            FileListFragment.setDataTime(outer, FileListFragment.getFileList(outer).get(FileListFragment.getFileList(outer).size() - 1).resultBean.getPagePosition());
        }
        outer.loadFiles(FileListFragment.getType(outer), "");
    }
}
