package com.valdarex.lxcommon.service;

import java.io.Serializable;
import java.util.List;

/**
 * 基础业务逻辑类接口
 * 
 */
public interface IBaseService<T extends Serializable> {
    /**
     * 保存实体类
     * @param entity 实体类对象
     */
    public void save(T entity);
    
    /**
     * 删除实体类
     * @param entity 实体类对象
     */
    public void delete(T entity);
    
    /**
     * Looks up an entity of type clazz by its primary key id. Unlike queryAll, it targets a single
     * row through the key.
     */
    public T get(Class<T> clazz,Serializable id);
    
    /**
     * 检索所有实体类
     * @return 所有实体类List集合
     */
    public List<T> queryAll(Class<T> clazz);
    
    /**
     * 更新实体类
     * @param entity 实体类对象
     */
    public void update(T entity);
    
   /**
    * 检索实体类
    * @param clazz 实体类类型
    * @param id 主键
    * @return 实体类对象
    */
    public T  load(Class<T> clazz,Serializable id);

}
