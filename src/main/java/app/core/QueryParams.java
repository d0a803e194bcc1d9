/*
 * Holds paging and filter values for a query, filled only through setters. setAscending fixes the
 * order flag at 1 and setDefaultPageSize fixes the page size at 10.
 */
package app.core;

public class QueryParams {
   /**
    * Stays 0 until setAscending is called. Nothing here sets it back.
    */
   private int ascDesc;
   private String uid;
   private int pageNo;
   private String status;
   private int pageSize;

   public final void setAscending() {
      this.ascDesc = 1;
   }

   public final void setDefaultPageSize() {
      this.pageSize = 10;
   }

   public final void setPageNo(int pageNo) {
      this.pageNo = pageNo;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   public final void setUid(String uid) {
      this.uid = uid;
   }
}
