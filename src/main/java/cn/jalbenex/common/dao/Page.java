/*
 * A page request that SuperDAO.queryList fills in place: it reads pageNo and pageSize, stores the
 * rows here and returns this same object.
 */
package cn.jalbenex.common.dao;

import java.util.List;

/**
 * A page request, and the rows that SuperDAO.queryList sets on it.
 */
@SuppressWarnings("all")
public class Page {

	private Integer pageNo;
	private Integer pageSize;
	/**
	 * Raw list, null until a query sets it.
	 */
	private List rows;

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

	public List getRows() {
		return rows;
	}

	public void setRows(List rows) {
		this.rows = rows;
	}

}
