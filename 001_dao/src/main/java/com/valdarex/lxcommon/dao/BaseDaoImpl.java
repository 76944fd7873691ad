/*
 * Gives a Hibernate DAO for entity type T in which every method takes the session bound to the
 * current context from the injected SessionFactory, so setSessionFactory must run first and the
 * caller must have a transaction open. Most methods pass straight through to the Session.
 * pagedQuery counts the matching rows with the ordering taken off, puts the ordering back, writes
 * the totals into the PageModel and then fetches one page through all.
 */
package com.valdarex.lxcommon.dao;

import com.valdarex.lxcommon.dao.params.PageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.ReplicationMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Projections;
import org.hibernate.internal.CriteriaImpl;
import org.hibernate.internal.CriteriaImpl.OrderEntry;

/**
 * 基于 Hibernate 当前 session 的 BaseDao 实现,事务由调用方管理
 */
public class BaseDaoImpl<T extends Serializable> implements BaseDao<T> {
    private SessionFactory sessionFactory;

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Returns the context-bound session rather than opening one, so nothing here closes or flushes
     * it; that is left to the caller's transaction.
     */
    protected Session getSession() {
        return sessionFactory.getCurrentSession();
    }

    @Override
    public void save(T entity) {
        getSession().save(entity);
    }

    @Override
    public boolean contain(T entity) {
        return getSession().contains(entity);
    }

    @Override
    public void delete(T entity) {
        getSession().delete(entity);
    }

    @Override
    public T get(Class<T> pojoClass, Serializable id) {
        return getSession().get(pojoClass, id);
    }

    @Override
    public T load(Class<T> pojoClass, Serializable id) {
        return getSession().load(pojoClass, id);
    }

    @Override
    public Serializable getIdentifier(T pojo) {
        return getSession().getIdentifier(pojo);
    }

    @Override
    public void lock(T entity, LockMode lockMode) {
        getSession().lock(entity, lockMode);
    }

    @Override
    public void merge(T entity) {
        getSession().merge(entity);
    }

    @Override
    public void persist(T entity) {
        getSession().persist(entity);
    }

    @Override
    public void refresh(T entity) {
        getSession().refresh(entity);
    }

    @Override
    public void replicate(T entity, ReplicationMode replicationMode) {
        getSession().replicate(entity, replicationMode);
    }

    @Override
    public void saveOrUpdate(T entity) {
        getSession().saveOrUpdate(entity);
    }

    @Override
    public void update(T entity) {
        getSession().update(entity);
    }

    @Override
    public Criteria createCriteria(Class<T> pojoClass) {
        return getSession().createCriteria(pojoClass);
    }

    @Override
    public Query createQuery(String hql) {
        return getSession().createQuery(hql);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<T> all(Criteria criteria) {
        return criteria.list();
    }

    @Override
    public List<T> pagedQuery(Criteria criteria, PageModel<T> pageModel) {
        // Orderings are lifted off the criteria so the row-count query below carries no ORDER BY;
        // the cast needs a root criteria such as createCriteria returns.
        List<OrderEntry> orders = new ArrayList<>();
        for (Iterator<OrderEntry> it = ((CriteriaImpl) criteria).iterateOrderings(); it.hasNext();) {
            orders.add(it.next());
            it.remove();
        }
        long count = (Long) criteria.setProjection(Projections.rowCount()).uniqueResult();
        // Put the orderings back so the page fetch keeps the caller's sort.
        for (OrderEntry entry : orders) {
            entry.getCriteria().addOrder(entry.getOrder());
        }
        int pageSize = pageModel.getPageSize();
        pageModel.setTotalCount(count);
        // Ceiling division: 5 rows at pageSize 2 gives (5 + 1) / 2 = 3 pages, and a pageSize of 0
        // throws ArithmeticException.
        pageModel.setTotalPage((count + pageSize - 1) / pageSize);
        // Clearing the projection and setting ROOT_ENTITY again turns the count query back into an
        // entity query.
        criteria.setProjection(null).setResultTransformer(Criteria.ROOT_ENTITY);
        // pageNo is 1-based, so page 2 at size 2 skips 2 rows; these limits stay set on the
        // caller's criteria afterwards.
        criteria.setFirstResult((pageModel.getPageNo() - 1) * pageSize).setMaxResults(pageSize);
        return all(criteria);
    }
}
