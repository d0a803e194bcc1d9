/*
 * Response shape for a paged employee query. The page block carries the paging flags and numbers
 * as strings, together with the employees on that page. Only the list, the has-next flag and the
 * next page number have getters.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.List;

public class EmployeePageResult {
    public static class PageInfo2 {

        /**
         * Flags and page numbers are stored as strings, not booleans or ints, so readers must
         * parse or compare them as text.
         */
        private String hasNextPage;//是否有下一页。
        private String hasPreviousPage;// 是否有上一页。
        private String nextPage;// 下一页的页码。
        private String currentPage;// 当前页的页码。
        private String previousPage;// 上一页的页码
        private String pageSize;// 每页条数
        private String totalPages;// 总页数
        private String totalRows;// 总条数

        private List<RXEmployee> dataList;

        public final List<RXEmployee> getDataList() {
            return dataList;
        }

        public final String getHasNextPage() {
            return hasNextPage;
        }

        public final String getNextPage() {
            return nextPage;
        }
    }

    private PageInfo2 page;

    public final PageInfo2 getPage() {
        return page;
    }
}
