/*
 * JPA entity with a generated Long id and a name; the id stays null until the item is saved, and
 * the protected no-arg constructor is for Hibernate.
 */
package com.valdarex.lxcommon.service;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Item implements java.io.Serializable {
    @Id
    @GeneratedValue
    private Long id;
    private String name;

    protected Item() {
    }

    public Item(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
