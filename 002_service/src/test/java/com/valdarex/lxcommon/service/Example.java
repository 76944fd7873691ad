/*
 * Builds a SessionFactory from the default Hibernate configuration with Item mapped, saves one
 * Item per argument, prints every stored row, then fetches page 1 at two rows per page and prints
 * its totals, all in one transaction.
 */
package com.valdarex.lxcommon.service;

import com.valdarex.lxcommon.dao.params.PageModel;

import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Saves an Item per argument, prints every row and page 1
 */
public class Example {
    public static void main(String[] args) {
        SessionFactory factory = new Configuration().addAnnotatedClass(Item.class).buildSessionFactory();
        ItemService service = new ItemService(factory);
        // The transaction has to begin before the service calls, since the DAO works only on the
        // current session.
        Transaction tx = factory.getCurrentSession().beginTransaction();
        for (String name : args) {
            service.save(new Item(name));
        }
        for (Item item : service.queryAll(Item.class)) {
            System.out.println(item.getId() + " " + item.getName());
        }
        PageModel<Item> page = new PageModel<>();
        page.setPageSize(2);
        int rows = service.getSuperDao().pagedQuery(service.getSuperDao().createCriteria(Item.class), page).size();
        System.out.printf("page 1: %d of %d rows, %d pages%n", rows, page.getTotalCount(), page.getTotalPage());
        tx.commit();
        factory.close();
    }
}
