/*
 * Holds a one-based page number and page size and turns them into the inclusive row bounds that
 * paged statements read.
 */
package cn.jalbenex.common.dao;

/**
 * Base of the entities passed to paged statements. The row bounds are one-based and inclusive:
 * page 3 of size 10 gives 21 to 30.
 */
public class BaseEntity {

	private Integer pageNo;
	private Integer pageSize;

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

	/**
	 * Both fields must be set first, since unboxing a null Integer throws NullPointerException.
	 */
	public Integer getStartIdx() {
		return pageSize * (pageNo - 1) + 1;
	}

	public Integer getEndIdx() {
		return pageSize * pageNo;
	}

}
