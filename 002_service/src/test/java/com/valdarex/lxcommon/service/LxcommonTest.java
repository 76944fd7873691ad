/*
 * Runs BaseDaoImpl and ItemService against a fresh SessionFactory built for each test, with every
 * unit of work wrapped by tx in its own transaction. writes covers saving, updating, deleting and
 * replicating; reads covers session identity, locking and refresh after a bulk update; queries
 * checks paging and its totals; service checks the same calls through BaseService.
 */
package com.valdarex.lxcommon.service;

import static org.junit.Assert.*;

import com.valdarex.lxcommon.dao.BaseDaoImpl;
import com.valdarex.lxcommon.dao.params.PageModel;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.LockMode;
import org.hibernate.ReplicationMode;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LxcommonTest {
    private SessionFactory factory;
    private final BaseDaoImpl<Item> dao = new BaseDaoImpl<>();

    @Before
    public void open() {
        factory = new Configuration().addAnnotatedClass(Item.class).buildSessionFactory();
        dao.setSessionFactory(factory);
    }

    @After
    public void close() {
        factory.close();
    }

    /**
     * Each call runs the work in its own transaction on the current session; the tests rely on
     * entities from an earlier call being detached in the next.
     */
    private void tx(Runnable work) {
        Transaction tx = factory.getCurrentSession().beginTransaction();
        work.run();
        tx.commit();
    }

    @Test
    public void writes() {
        Item a = new Item("a"), b = new Item("b"), c = new Item("c");
        tx(() -> { dao.save(a); dao.persist(b); dao.saveOrUpdate(c); });
        a.setName("a2");
        b.setName("b2");
        // a and b are detached here: update reattaches a, merge copies b's new name onto a managed
        // copy, and delete removes the detached c.
        tx(() -> { dao.update(a); dao.merge(b); dao.delete(c); });
        tx(() -> {
            assertEquals("a2", dao.get(Item.class, a.getId()).getName());
            assertEquals("b2", dao.get(Item.class, b.getId()).getName());
            assertNull(dao.get(Item.class, c.getId()));
            // c's row is gone, so ReplicationMode.EXCEPTION does not throw and the row is inserted
            // again under the same id.
            dao.replicate(c, ReplicationMode.EXCEPTION);
        });
        tx(() -> assertEquals("c", dao.get(Item.class, c.getId()).getName()));
    }

    @Test
    public void reads() {
        Item a = new Item("a");
        tx(() -> dao.save(a));
        tx(() -> {
            Item got = dao.get(Item.class, a.getId());
            assertSame(got, dao.load(Item.class, a.getId()));
            assertTrue(dao.contain(got));
            // got is the managed instance, while a came from the previous session.
            assertFalse(dao.contain(a));
            assertEquals(a.getId(), dao.getIdentifier(got));
            dao.lock(got, LockMode.PESSIMISTIC_WRITE);
            assertEquals(LockMode.PESSIMISTIC_WRITE, factory.getCurrentSession().getCurrentLockMode(got));
            // The HQL bulk update goes straight to the database and leaves got holding "a" until
            // refresh reloads it.
            dao.createQuery("update Item set name = :name where id = :id")
                    .setParameter("name", "b").setParameter("id", a.getId()).executeUpdate();
            dao.refresh(got);
            assertEquals("b", got.getName());
        });
    }

    @Test
    public void queries() {
        tx(() -> Arrays.asList("a", "b", "c", "d", "e", "f").forEach(name -> dao.save(new Item(name))));
        tx(() -> {
            assertEquals(6, dao.all(dao.createCriteria(Item.class)).size());
            PageModel<Item> model = new PageModel<>();
            model.setPageSize(2);
            // Six names minus "a" leave five, sorted f, e, d, c, b: page 2 skips 2 rows and
            // returns d, c, page 3 returns b, and page 4 skips 6 and is empty.
            assertEquals(Arrays.asList("d", "c"), page(model, 2));
            assertEquals(Arrays.asList("b"), page(model, 3));
            assertEquals(5, model.getTotalCount());
            assertEquals(3, model.getTotalPage());
            assertTrue(page(model, 4).isEmpty());
        });
    }

    @Test
    public void service() {
        ItemService service = new ItemService(factory);
        Item a = new Item("a"), b = new Item("b");
        tx(() -> { service.save(a); service.save(b); });
        b.setName("b2");
        tx(() -> { service.update(b); service.delete(a); });
        tx(() -> {
            Item got = service.get(Item.class, b.getId());
            assertEquals("b2", got.getName());
            assertSame(got, service.load(Item.class, b.getId()));
            assertEquals(Arrays.asList(got), service.queryAll(Item.class));
        });
    }

    /**
     * A new criteria on each call, since pagedQuery leaves projection and row limits set on the
     * one it gets; the shared model keeps the totals of the latest call.
     */
    private List<String> page(PageModel<Item> model, int pageNo) {
        model.setPageNo(pageNo);
        return dao.pagedQuery(dao.createCriteria(Item.class).add(Restrictions.ne("name", "a"))
                .addOrder(Order.desc("name")), model).stream().map(Item::getName).collect(Collectors.toList());
    }
}
