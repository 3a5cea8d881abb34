/*
 * Realm row for a store location, keyed by an int id, with display data, flags, point-of-sale keys
 * and links to its store and virtual category. The store and the category are each held twice: as
 * a raw int id and as an object link. Each setter changes only its own field, so a caller changing
 * a link must also change the matching id to keep them in step.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A place of a store where products are kept.
 */
public class Location extends RealmObject {
    @PrimaryKey private int id;
    private String imageName;
    private String key;
    private String name;
    /**
     * An int ordering value that defaults to 0 when unset.
     */
    private int position;
    /**
     * A single string, stored as given and not parsed here.
     */
    private String flags;
    /**
     * Integer rather than int, so this key and exportPOSKey can be absent (null), unlike the int
     * fields, which default to 0.
     */
    private Integer posKey;
    private Integer exportPOSKey;
    private String posDesc;
    /**
     * Raw id copies of the store and virtualCategory links below; Realm does not derive them from
     * those links.
     */
    private int store_id;
    private int virtualCategory_id;
    private Store store;
    private Category virtualCategory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public Integer getPosKey() {
        return posKey;
    }

    public void setPosKey(Integer posKey) {
        this.posKey = posKey;
    }

    public Integer getExportPOSKey() {
        return exportPOSKey;
    }

    public void setExportPOSKey(Integer exportPOSKey) {
        this.exportPOSKey = exportPOSKey;
    }

    public String getPosDesc() {
        return posDesc;
    }

    public void setPosDesc(String posDesc) {
        this.posDesc = posDesc;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getVirtualCategory_id() {
        return virtualCategory_id;
    }

    public void setVirtualCategory_id(int virtualCategory_id) {
        this.virtualCategory_id = virtualCategory_id;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public Category getVirtualCategory() {
        return virtualCategory;
    }

    public void setVirtualCategory(Category virtualCategory) {
        this.virtualCategory = virtualCategory;
    }
}
