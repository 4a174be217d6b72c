/*
 * Contract for DAO access by MyBatis statement id. The CRUD and lookup methods take one parameter
 * object. The last three add paging, either by counting and fetching a whole page or by putting
 * row bounds into a parameter map.
 */
package cn.jalbenex.common.dao;

import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public interface ISuperDAO {

	public Integer update(String statementName, Object parameterObject);

	public Integer delete(String statementName, Object parameterObject);

	public int insert(String statementName, Object parameterObject);

	public <T> List<T> getList(String statementName);

	public <T> List<T> getList(String statementName, Object parameterObject);

	public <T, V> Map<T, V> getMap(String statementName, Object parameterObject, String key);

	public <T> T getObject(String statementName);

	public <T> T getObject(String statementName, Object parameterObject);

	/**
	 * In SuperDAO this also requires a statement named statementName plus "-count".
	 */
	public PageData queryPagination(String statementName, BaseEntity entity);

	public <T> List<T> queryList(String statementName, Map paramMap, BaseEntity entity);

	/**
	 * In SuperDAO the given Page is filled and returned as the same object.
	 */
	public Page queryList(String statementName, Map paramMap, Page page);

}
