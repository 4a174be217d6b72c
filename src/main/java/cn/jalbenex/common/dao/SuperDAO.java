/*
 * Adds the pagination methods to BaseDAO. They call the SqlSession directly, so they skip its
 * timing log and DBException wrapping.
 */
package cn.jalbenex.common.dao;

import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class SuperDAO extends BaseDAO {

	public final static String BEGIN_INDEX = "beginIndex";
	public final static String END_INDEX = "endIndex";

	public PageData queryPagination(String statementName, BaseEntity entity) {
		Integer pageNo = entity.getPageNo();
		Integer pageSize = entity.getPageSize();
		Integer totalCount = this.getSqlSession().selectOne(statementName + "-count", entity);
		// Ceiling division, e.g. 25 rows with size 10 gives 3 pages, and 0 rows gives 0. A zero
		// pageSize throws ArithmeticException.
		Integer pageCount = (totalCount % pageSize == 0) ? (totalCount / pageSize) : (totalCount / pageSize + 1);
		// The entity is passed as is, so the mapper must limit rows using the entity's own paging
		// fields.
		List resultList = this.getSqlSession().selectList(statementName, entity);
		PageData page = new PageData();
		page.setPageNo(pageNo);
		page.setPageSize(pageSize);
		page.setPageCount(pageCount);
		page.setTotalCount(totalCount);
		page.setData(resultList);
		return page;
	}

	public <T> List<T> queryList(String statementName, Map paramMap, BaseEntity entity) {
		// Writes into the caller's map, so the map must be non-null and mutable, and earlier
		// values under these keys are replaced.
		paramMap.put(BEGIN_INDEX, entity.getStartIdx());
		paramMap.put(END_INDEX, entity.getEndIdx());
		return this.getSqlSession().selectList(statementName, paramMap);
	}

	public Page queryList(String statementName, Map paramMap, Page page) {
		// The bounds form a 1-based inclusive row range, e.g. page 3 with size 10 gives begin 21
		// and end 30.
		paramMap.put(BEGIN_INDEX, page.getPageSize() * (page.getPageNo() - 1) + 1);
		paramMap.put(END_INDEX, page.getPageSize() * (page.getPageNo()));
		List resultList = this.getSqlSession().selectList(statementName, paramMap);
		page.setRows(resultList);
		return page;
	}
}
