package com.valdarex.lxcommon.service;

import com.valdarex.lxcommon.dao.BaseDao;
import com.valdarex.lxcommon.dao.BaseDaoImpl;

import org.hibernate.SessionFactory;

/**
 * A caller's service: its DAO is a BaseDaoImpl on the given SessionFactory
 */
public class ItemService extends BaseService<Item> {
    /**
     * Each service owns its own DAO, and the constructor must set the factory before any call
     * reaches getSession.
     */
    private final BaseDaoImpl<Item> dao = new BaseDaoImpl<>();

    public ItemService(SessionFactory sessionFactory) {
        dao.setSessionFactory(sessionFactory);
    }

    @Override
    public BaseDao<Item> getSuperDao() {
        return dao;
    }
}
