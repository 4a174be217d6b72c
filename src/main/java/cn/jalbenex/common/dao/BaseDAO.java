/*
 * Wraps MyBatis SqlSession calls from SqlSessionDaoSupport with timing and uniform error handling.
 * Each method takes a mapped statement id and one parameter object and times the session call with
 * System.currentTimeMillis. It logs the elapsed milliseconds at debug level. On any exception it
 * logs the statement id and parameter at error level, then rethrows a DBException that carries the
 * original as its cause. The class is abstract and leaves ISuperDAO's pagination methods to
 * subclasses such as SuperDAO.
 */
package cn.jalbenex.common.dao;

import cn.jalbenex.dao.exception.DBException;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public abstract class BaseDAO extends SqlSessionDaoSupport implements ISuperDAO {

	/**
	 * getClass() is resolved at runtime, so the logger is named after the concrete subclass rather
	 * than BaseDAO.
	 */
	protected Logger log = LoggerFactory.getLogger(getClass());

	public Integer update(String statementName, Object parameterObject) {
		try {
			Long begin = System.currentTimeMillis();
			Integer res = this.getSqlSession().update(statementName, parameterObject);
			Long end = System.currentTimeMillis();
			if (log.isDebugEnabled()) {
				// The elapsed time is in milliseconds, e.g. begin 1000 and end 1012 logs 12.
				log.debug(statementName + ",sql exec time:{}", end - begin);
			}
			return res;
		} catch (Exception e) {
			// The parameter is written through its toString, so a null parameter prints as "null".
			log.error("sql:" + statementName + ",param:" + parameterObject);
			// Every Exception, checked or unchecked, leaves as DBException with the same message,
			// so callers only need to catch one type.
			throw new DBException(e.getMessage(), e);
		}
	}

	public Integer delete(String statementName, Object parameterObject) {
		try {
			Long begin = System.currentTimeMillis();
			Integer res = this.getSqlSession().delete(statementName, parameterObject);
			Long end = System.currentTimeMillis();
			if (log.isDebugEnabled()) {
				log.debug(statementName + ",sql exec time:{}", end - begin);
			}
			return res;
		} catch (Exception e) {
			log.error("sql:" + statementName + ",param:" + parameterObject);
			throw new DBException(e.getMessage(), e);
		}
	}

	public int insert(String statementName, Object parameterObject) {
		try {
			Long begin = System.currentTimeMillis();
			// The result is the affected-row count the session reports for the insert.
			int res=this.getSqlSession().insert(statementName, parameterObject);
			Long end = System.currentTimeMillis();
			if (log.isDebugEnabled()) {
				log.debug(statementName + ",sql exec time:{}", end - begin);
			}
			return res;
		} catch (Exception e) {
			log.error("sql:" + statementName + ",param:" + parameterObject);
			throw new DBException(e.getMessage(), e);
		}
	}

	public <T> List<T> getList(String statementName) {
		// The statement then receives a null parameter, so its SQL must not reference parameter
		// properties.
		return this.getList(statementName, null);
	}

	public <T> List<T> getList(String statementName, Object parameterObject) {
		try {
			Long begin = System.currentTimeMillis();
			List<T> res=this.getSqlSession().selectList(statementName, parameterObject);
			Long end = System.currentTimeMillis();
			if (log.isDebugEnabled()) {
				log.debug(statementName + ",sql exec time:{}", end - begin);
			}
			return res;
		} catch (Exception e) {
			log.error("sql:" + statementName + ",param:" + parameterObject);
			throw new DBException(e.getMessage(), e);
		}
	}

	public <T, V> Map<T, V> getMap(String statementName, Object parameterObject, String key) {
		try {
			Long begin = System.currentTimeMillis();
			// selectMap keys each result row by its property named key, e.g. key "id" yields a map
			// from each row's id to that row.
			Map<T, V> res=this.getSqlSession().selectMap(statementName, parameterObject, key);
			Long end = System.currentTimeMillis();
			if (log.isDebugEnabled()) {
				log.debug(statementName + ",sql exec time:{}", end - begin);
			}
			return res;
		} catch (Exception e) {
			log.error("sql:" + statementName + ",param:" + parameterObject);
			throw new DBException(e.getMessage(), e);
		}
	}

	public <T> T getObject(String statementName) {
		// Runs the statement with a null parameter.
		return getObject(statementName, null);
	}

	public <T> T getObject(String statementName, Object parameterObject) {

		try {
			Long begin = System.currentTimeMillis();
			// selectOne returns null when no row matches. If more than one row matches, MyBatis
			// throws, and that error is wrapped below.
			T res=this.getSqlSession().selectOne(statementName, parameterObject);
			Long end = System.currentTimeMillis();
			if (log.isDebugEnabled()) {
				log.debug(statementName + ",sql exec time:{}", end - begin);
			}
			return res;
		} catch (Exception e) {
			log.error("sql:" + statementName + ",param:" + parameterObject);
			throw new DBException(e.getMessage(), e);
		}
	}

}
