/*
 * The result of SuperDAO.queryPagination: it echoes the requested page number and size and adds
 * the total row count, the page count and that page's rows.
 */
package cn.jalbenex.common.dao;

import java.util.List;

/**
 * One page of a paged query with its totals.
 */
@SuppressWarnings("all")
public class PageData implements ResponseData {

	private Integer pageNo;
	private Integer pageSize;
	/**
	 * Rounded up: 25 rows at size 10 give 3 pages, 20 rows give 2.
	 */
	private Integer pageCount;
	private Integer totalCount;
	/**
	 * Only the requested page, so the last one may be short: page 3 of 25 rows holds 5.
	 */
	private List data;

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getPageCount() {
		return pageCount;
	}

	public void setPageCount(Integer pageCount) {
		this.pageCount = pageCount;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public List getData() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
	}

}
