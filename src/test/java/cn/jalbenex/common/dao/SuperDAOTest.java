/*
 * Checks SuperDAO against a fresh H2 database per test, built by Example.dao: affected-row counts
 * from writes, list, map and single-row reads, wrapping of failures, and both paging styles with
 * their one-based inclusive bounds.
 */
package cn.jalbenex.common.dao;

import static org.junit.Assert.*;

import cn.jalbenex.dao.exception.DBException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

@SuppressWarnings("all")
public class SuperDAOTest {

	/**
	 * Static so the count spans test instances; each test needs a new database name because
	 * in-memory databases outlive their connections.
	 */
	private static int databases;
	private SuperDAO dao;

	@Before
	public void setUp() throws Exception {
		dao = Example.dao("test" + databases++);
	}

	@Test
	public void writesReturnAffectedRows() {
		assertEquals(1, dao.insert("item.insert", Map.of("id", 1, "name", "odd")));
		Example.fill(dao, 2, 5);
		assertEquals(Integer.valueOf(1), dao.update("item.update", Map.of("id", 2, "name", "odd")));
		// Ids 1, 2 (renamed), 3 and 5 are odd, so 4 rows go.
		assertEquals(Integer.valueOf(4), dao.delete("item.delete", Map.of("name", "odd")));
	}

	@Test
	public void getListWithAndWithoutParameter() {
		Example.fill(dao, 1, 5);
		assertEquals(5, dao.getList("item.all").size());
		// Of ids 1 to 5, only 2 and 4 are even.
		assertEquals(2, dao.getList("item.byName", "even").size());
	}

	@Test
	public void getMapKeysRowsByProperty() {
		Example.fill(dao, 1, 3);
		// Keys are each row's ID value, here Integers, and every row map uses upper-case column
		// names.
		Map<Integer, Map> map = dao.getMap("item.all", null, "ID");
		assertEquals(3, map.size());
		assertEquals("even", map.get(2).get("NAME"));
	}

	@Test
	public void getObjectReturnsRowOrNull() {
		Example.fill(dao, 1, 3);
		assertEquals("odd", ((Map) dao.getObject("item.byId", 3)).get("NAME"));
		// A missing id gives null, not an exception.
		assertNull(dao.getObject("item.byId", 9));
	}

	@Test
	public void failuresComeOutAsDBExceptionWithCause() {
		Example.fill(dao, 1, 3);
		assertCause(() -> dao.insert("item.insert", Map.of("id", 1, "name", "odd")));
		// Ids 1 and 3 are both odd, so a single-row read that matches two rows fails.
		assertCause(() -> dao.getObject("item.byName", "odd"));
	}

	private void assertCause(Runnable call) {
		DBException e = assertThrows(DBException.class, call::run);
		assertNotNull(e.getCause());
		// The wrapper carries its cause's message.
		assertEquals(e.getCause().getMessage(), e.getMessage());
	}

	@Test
	public void queryPaginationCountsPagesRoundingUp() {
		BaseEntity entity = new BaseEntity();
		entity.setPageNo(2);
		entity.setPageSize(10);
		Example.fill(dao, 1, 20);
		assertEquals(Integer.valueOf(2), dao.queryPagination("item.page", entity).getPageCount());
		Example.fill(dao, 21, 25);
		entity.setPageNo(3);
		PageData page = dao.queryPagination("item.page", entity);
		assertEquals(Integer.valueOf(25), page.getTotalCount());
		// 25 rows at size 10 round up to 3 pages.
		assertEquals(Integer.valueOf(3), page.getPageCount());
		assertEquals(Integer.valueOf(3), page.getPageNo());
		assertEquals(Integer.valueOf(10), page.getPageSize());
		assertEquals(5, page.getData().size());
		// Page 3 starts at row 21.
		assertEquals(21, ((Map) page.getData().get(0)).get("ID"));
	}

	@Test
	public void queryListByEntityWritesItsBoundsIntoTheMap() {
		Example.fill(dao, 1, 30);
		BaseEntity entity = new BaseEntity();
		entity.setPageNo(2);
		entity.setPageSize(10);
		// The stale 99 checks that the entity's bounds overwrite keys already in the map.
		Map map = new HashMap(Map.of(SuperDAO.BEGIN_INDEX, 99));
		List<Map> rows = dao.queryList("item.range", map, entity);
		// Page 2 of size 10 gives 11 to 20, and no other keys are added.
		assertEquals(Map.of(SuperDAO.BEGIN_INDEX, 11, SuperDAO.END_INDEX, 20), map);
		assertEquals(10, rows.size());
		assertEquals(11, rows.get(0).get("ID"));
	}

	@Test
	public void queryListByPageSetsRowsOnThePage() {
		Example.fill(dao, 1, 30);
		Page page = new Page();
		page.setPageNo(3);
		page.setPageSize(10);
		Map map = new HashMap();
		// The same Page object comes back, with its rows set.
		assertSame(page, dao.queryList("item.range", map, page));
		assertEquals(Map.of(SuperDAO.BEGIN_INDEX, 21, SuperDAO.END_INDEX, 30), map);
		assertEquals(10, page.getRows().size());
		assertEquals(30, ((Map) page.getRows().get(9)).get("ID"));
	}

}
