/*
 * Realm-stored container with a random UUID primary key, a name and a key, reached from products
 * through the containers backlink. Reading its product only works on a managed object that at
 * least one Product lists. Deletion is handed to the visitor.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.UUID;

public class Container extends RealmObject implements DeleteRules {

    /**
     * Backlink that Realm fills from Product.containers. It stays null on an unmanaged Container,
     * so only a managed object can read its products.
     */
    @LinkingObjects("containers") private final RealmResults<Product> products = null;
    @PrimaryKey private String uuid;
    private String name;
    private String key;

    @Override
    public void delete(DeleteRulesVisitor deleteRulesVisitor) {
        deleteRulesVisitor.delete(this);
    }

    /**
     * Every new instance gets a fresh random UUID as primary key, an empty name and the fixed key
     * "Container 1".
     */
    public Container() {
        setName("");
        setKey("Container 1");
        setUuid(UUID.randomUUID().toString());
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Takes the first linking product; Realm's first() throws when no Product lists this
     * container.
     */
    public Product getProduct() {
        return products.first();
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Joins the product key and the container key, e.g. product key "P1" and key "Container 1"
     * give "P1@Container 1".
     */
    public String getProductContainerKey() {
        return getProduct().getKey() + "@" + getKey();
    }

}
