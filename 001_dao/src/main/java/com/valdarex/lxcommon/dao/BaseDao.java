package com.valdarex.lxcommon.dao;

import com.valdarex.lxcommon.dao.params.PageModel;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.ReplicationMode;

/**
 * 提供基础的数据库操作方法
 * @param <T> 一般是需要实现 Serializable 接口的实体类
 */
public interface BaseDao<T extends Serializable> {
	/**
	 * 持久化一个对象到数据库
	 * 使用 session 的 save
	 * @param entity 被持久化的对象
	 */
	public void save(T entity);

	/**
	 * 判断对象是否已经处于同步状态
	 * 使用 session 的 contain
	 * @param entity 需要判断的对象
	 * @return true:同步,false：未同步
	 */
	public boolean contain(T entity);

	/**
	 * 从数据库中删除该对象
	 * 使用 session 的 delete
	 * @param entity 被删除的对象
	 */
	public void delete(T entity);

	/**
	 * 根据 pojoClass 和主键值去查询数据
	 * 使用 session 的 get
	 * @param pojoClass pojoClass对象类型
	 * @param id 主键,实体类应只有单键
	 */
	public T get(Class<T> pojoClass, java.io.Serializable id);

	/**
	 * 从数据库加载一个与pojoClass类,主键值为id一致的对象
	 * 使用 session 的 load
	 * @param pojoClass 要加载的对象类型
	 * @param id 被加载对象的主键值
	 * @return 被加载的对象
	 */
	public T load(final Class<T> pojoClass, java.io.Serializable id);

	/**
	 * 获得对象的主键
	 * @param pojo 被获取主键的对象
	 * @return 对象的主键,该主键应该是个单纯的主键,而不是实体类的引用
	 */
	public Serializable getIdentifier(T pojo);

	/**
	 * 对一个对象加锁
	 * @param entity 被加锁的对象
	 * @param lockMode 锁的模式
	 */
	public void lock(T entity, LockMode lockMode);

	/**
	 * 根据传入的entity对象，将其附加到session中,或者是从session中取出与之相同唯一标示的对象
	 * @param entity 被合并的对象
	 */
	public void merge(T entity);

	/**
	 * 根据传入对象，将其变成实例状态，即:将entity加入session缓存并且纳入监控session的变化
	 * @param entity 被持久化的对象
	 * @see #save(Serializable)
	 */
	public void persist(T entity);

	/**
	 * 在session缓存中重新刷新对象的属性值
	 * @param entity 被刷新的对象
	 */
	public void refresh(T entity);

	/**
	 * 复制到当前的session中
	 * @param entity 被复制的对象
	 * @param replicationMode 当在数据库中存在重复entity对象时的采取的替换模式，即
	 *            1. ReplicationMode.IGNORE : 忽略复制操作 
	 *            2. ReplicationMode.EXCEPTION ：当检测到重复对象时，抛出异常
	 *            3. ReplicationMode.LATEST_VERSION : 采用最新的版本替换存在的对象
	 *            4. ReplicationMode.OVERWRITE : 当检测到重复对象时，直接覆盖
	 */
	public void replicate(T entity, ReplicationMode replicationMode);

	/**
	 * 保存或者更新对象：
	 * 1. 根据id判断是新对象还是旧的，对于前者做 session.save()，后者做 session.update()
	 * @param entity 对象
	 */
	public void saveOrUpdate(T entity);

	/**
	 * 更新对象
	 * @param entity 被更新的对象
	 */
	public void update(T entity);
	

	//CUSTOM
	/**
	 * 根据对象类型，生成Criteria对象
	 * 
	 * @param pojoClass pojo类的clazz
	 * @return 返回 Criteria
	 */
	public Criteria createCriteria(Class<T> pojoClass);
	

	/**
	 * 生成hql query
	 * @param hql 表达式
	 * @return Query
	 */
	public Query createQuery(String hql);


	/**
	 * 获取所有满足 criteria 条件的数据
	 * @param criteria 查询的条件
	 * @return 满足条件的集合
	 */
	public List<T> all(Criteria criteria);


	/**
	 *
	 * 分页获取数据
	 *
	 * 结果增加新字段
	 * <ul>
	 * <li>页数</li>
	 * <li>总条数</li>
	 * </ul>
	 * @param criteria 查询条件
	 * @param pageModel 分页模型,包含分页信息,
	 * @return 当前页的数据
	 */
	public List<T> pagedQuery(Criteria criteria, PageModel<T> pageModel);

}
