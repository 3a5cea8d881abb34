/*
 * Realm record of a store's product, keyed by an int id. It holds names, an image name, a category
 * link and three to-many lists: containers, supported program items and platens. Each list starts
 * empty, so getters on a new object return a usable list, while setters swap the whole list. The
 * measurement and automatic-measurement switches can each be read through both an is- and a get-
 * accessor, which return the same field.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A product of a store, with its containers and the programs it is measured with.
 */
public class Product extends RealmObject {
    @PrimaryKey private int id;
    private String key;
    private String name;
    private String description;
    private String imageName;
    private String zyIngKey;
    private String ztRecogLabel;
    private Category category;
    /**
     * The list holds references to Container objects; a product with no containers has an empty
     * list rather than null.
     */
    private RealmList<Container> containers = new RealmList<>();
    /**
     * Links to ProgramItem rows. ProgramItem also links back to its Product, and nothing here
     * keeps the two sides in step.
     */
    private RealmList<ProgramItem> supportedProgramItems = new RealmList<>();
    private RealmList<Platen> platens = new RealmList<>();
    /**
     * Both switches default to false.
     */
    private boolean measurementEnabled;
    private boolean supportAutomaticMeasurements;
    /**
     * An object link only; unlike Location, there is no separate store id field.
     */
    private Store store;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getZyIngKey() {
        return zyIngKey;
    }

    public void setZyIngKey(String zyIngKey) {
        this.zyIngKey = zyIngKey;
    }

    public String getZtRecogLabel() {
        return ztRecogLabel;
    }

    public void setZtRecogLabel(String ztRecogLabel) {
        this.ztRecogLabel = ztRecogLabel;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public RealmList<Container> getContainers() {
        return containers;
    }

    public void setContainers(RealmList<Container> containers) {
        this.containers = containers;
    }

    public RealmList<ProgramItem> getSupportedProgramItems() {
        return supportedProgramItems;
    }

    public void setSupportedProgramItems(RealmList<ProgramItem> supportedProgramItems) {
        this.supportedProgramItems = supportedProgramItems;
    }

    public RealmList<Platen> getPlatens() {
        return platens;
    }

    public void setPlatens(RealmList<Platen> platens) {
        this.platens = platens;
    }

    public boolean isMeasurementEnabled() {
        return measurementEnabled;
    }

    public boolean getMeasurementEnabled() {
        return measurementEnabled;
    }

    public void setMeasurementEnabled(boolean measurementEnabled) {
        this.measurementEnabled = measurementEnabled;
    }

    public boolean isSupportAutomaticMeasurements() {
        return supportAutomaticMeasurements;
    }

    public boolean getSupportAutomaticMeasurements() {
        return supportAutomaticMeasurements;
    }

    public void setSupportAutomaticMeasurements(boolean supportAutomaticMeasurements) {
        this.supportAutomaticMeasurements = supportAutomaticMeasurements;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }
}
