/*
 * Builds a MyBatis configuration around an H2 in-memory database and the item.xml statements,
 * gives its session factory to a SuperDAO and creates the item table through it. main then calls
 * each SuperDAO method once, and every call sees the rows left by the earlier ones.
 */
package cn.jalbenex.common.dao;

import cn.jalbenex.dao.exception.DBException;

import java.util.HashMap;
import java.util.Map;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/**
 * Plays the caller: wires a SuperDAO to an in-memory H2 database and runs each job once.
 */
@SuppressWarnings("all")
public class Example {

	/** A SuperDAO on a new in-memory database named db, holding an empty item table. */
	public static SuperDAO dao(String db) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs, so the table
		// and rows survive each connection closing.
		Configuration conf = new Configuration(new Environment("h2", new JdbcTransactionFactory(),
				new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1", "sa", "")));
		// Statements must be registered before the session factory is built from this
		// configuration.
		new XMLMapperBuilder(Resources.getResourceAsStream("item.xml"), conf, "item.xml", conf.getSqlFragments()).parse();
		SuperDAO dao = new SuperDAO();
		dao.setSqlSessionFactory(new SqlSessionFactoryBuilder().build(conf));
		dao.update("item.create", null);
		return dao;
	}

	/** Inserts the items from to to, named even or odd. */
	public static void fill(SuperDAO dao, int from, int to) {
		// Both ends are inclusive: 1 to 5 inserts ids 1 to 5, of which 2 and 4 are even.
		for (int id = from; id <= to; id++) {
			dao.insert("item.insert", Map.of("id", id, "name", id % 2 == 0 ? "even" : "odd"));
		}
	}

	public static void main(String[] args) throws Exception {
		// Must come before the first logger is created, since the SLF4J simple logger reads its
		// levels once.
		System.setProperty("org.slf4j.simpleLogger.log.cn.jalbenex", "debug");
		SuperDAO dao = dao("example");
		fill(dao, 1, 5);
		System.out.println("update: " + dao.update("item.update", Map.of("id", 1, "name", "one")));
		System.out.println("getList: " + dao.getList("item.all"));
		System.out.println("getList even: " + dao.getList("item.byName", "even"));
		System.out.println("getMap by ID: " + dao.getMap("item.all", null, "ID"));
		System.out.println("getObject 2: " + dao.getObject("item.byId", 2) + ", 9: " + dao.getObject("item.byId", 9));
		try {
			// Id 2 already exists, so this insert fails and arrives as DBException.
			dao.insert("item.insert", Map.of("id", 2, "name", "again"));
		} catch (DBException e) {
			System.out.println("DBException, cause: " + e.getCause().getClass().getName());
		}
		BaseEntity entity = new BaseEntity();
		entity.setPageNo(2);
		entity.setPageSize(2);
		// Page 2 of size 2 asks for rows 3 to 4, and the five rows give 3 pages.
		PageData data = dao.queryPagination("item.page", entity);
		System.out.println("queryPagination: total " + data.getTotalCount() + ", pages " + data.getPageCount() + ", page "
				+ data.getPageNo() + ": " + data.getData());
		Map map = new HashMap();
		System.out.println("queryList entity: " + dao.queryList("item.range", map, entity) + " " + map);
		Page page = new Page();
		page.setPageNo(3);
		page.setPageSize(2);
		// The shared map's bounds are overwritten with 5 and 6 for page 3.
		System.out.println("queryList page: " + dao.queryList("item.range", map, page).getRows() + " " + map);
		// Id 1 was renamed, so only ids 3 and 5 are still odd and 2 rows go.
		System.out.println("delete odd: " + dao.delete("item.delete", Map.of("name", "odd")));
	}

}
