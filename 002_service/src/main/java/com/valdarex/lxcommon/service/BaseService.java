/*
 * Generic service base that hands each save, delete, get, load, update and query-all call to the
 * DAO returned by the subclass's getSuperDao, fetching that DAO again on every call.
 */
package com.valdarex.lxcommon.service;

import com.valdarex.lxcommon.dao.BaseDao;

import java.io.Serializable;
import java.util.List;

/**
 * 基础业务逻辑类
 * 这里的实体类只负责service方法的调用不涉及参数和类型的转换
 * 
 */
public abstract class BaseService<T  extends Serializable> implements IBaseService<T>{

    private BaseDao<T> superDao;
    
    /**
     * 由子类实现的方法，决定使用的是那个dao
     * service->dao
     * @return dao对象
     */
    public abstract BaseDao<T> getSuperDao();
    
    @Override
    public void save(T entity) { 
        getSuperDao().save(entity); 
    }


    @Override
    public void delete(T entity) {
        getSuperDao().delete(entity);
    }

    
    @Override
    public T get(Class<T> clazz,Serializable id) {
        return getSuperDao().get(clazz,id);
    }


    @Override
    public List<T> queryAll(Class<T> clazz) {
        // Asks the DAO for a criteria object for clazz, then hands it to the DAO's all method, so
        // getSuperDao is invoked twice here.
        return getSuperDao().all(getSuperDao().createCriteria(clazz));
    }


    @Override
    public void update(T entity) {
        getSuperDao().update(entity);

    }


    @Override
    public T load(Class<T> clazz,Serializable id) {
        return getSuperDao().load(clazz,id);

    }


}
