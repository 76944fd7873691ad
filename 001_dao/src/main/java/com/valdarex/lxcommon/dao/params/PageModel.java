/*
 * Carries paging input, a 1-based page number and a page size that default to 1 and 10, plus the
 * total rows and pages that pagedQuery writes back; the totals read 0 before any such call.
 */
package com.valdarex.lxcommon.dao.params;

/**
 * 分页模型: 页码、每页条数, 以及 pagedQuery 填入的总条数和页数
 */
public class PageModel<T> {
    private int pageNo = 1;
    private int pageSize = 10;
    private long totalCount;
    private long totalPage;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(long totalPage) {
        this.totalPage = totalPage;
    }
}
