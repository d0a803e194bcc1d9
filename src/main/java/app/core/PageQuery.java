/*
 * Holds paging query fields; setAscDesc always stores 1 and resetPageSize always stores 10.
 */
package app.core;

public class PageQuery {
	private int pageNo;
	private int pageSize;
	private int ascDesc;

	public final void setAscDesc() {
		this.ascDesc = 1;
	}

	public final void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public final void resetPageSize() {
		this.pageSize = 10;
	}
}
