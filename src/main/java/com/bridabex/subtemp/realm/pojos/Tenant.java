/*
 * A Realm tenant record keyed by a String id and carrying a name, with one shared prebuilt
 * instance.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A tenant (brand) the stores belong to. Two tenants are the same when their ids are.
 */
public class Tenant extends RealmObject {
    /**
     * Static, so Realm does not store it as a column; it is built once at class load.
     */
    public static final Tenant subway = new Tenant("subway", "Subway");

    @PrimaryKey private String id;
    private String name;

    public Tenant() {
    }

    public Tenant(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getTenantId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Tenant ? java.util.Objects.equals(((Tenant) obj).id, id) : super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, and two Tenants with null ids are equal.
        return id == null ? 0 : id.hashCode();
    }
}
