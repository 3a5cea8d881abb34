/*
 * Realm row, keyed by a uuid string, that pairs one Product with one MeasurementProgram, plus an
 * enabled switch, a group string and its own Category link. The product link points back at a
 * Product whose supportedProgramItems list may contain this row, and setting one side does not
 * update the other.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A product as measured with one program.
 */
public class ProgramItem extends RealmObject {
    @PrimaryKey private String uuid;
    private Product product;
    private MeasurementProgram program;
    /**
     * Can be read through both isEnabled and getEnabled, which return the same field; it defaults
     * to false.
     */
    private boolean enabled;
    private String group;
    private Category category;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public MeasurementProgram getProgram() {
        return program;
    }

    public void setProgram(MeasurementProgram program) {
        this.program = program;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
