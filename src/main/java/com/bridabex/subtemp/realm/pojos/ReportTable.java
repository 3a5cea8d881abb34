/*
 * Realm definition of one table in a store's daily report: key, name, position, header title,
 * report type string, display switches and template text. Nothing here parses
 * dailyReportTypeString or template; both are returned as stored. The required strings must be
 * non-null before the row is stored.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A table of the daily report.
 */
public class ReportTable extends RealmObject {
    @PrimaryKey @Required private String id;
    @Required private String key;
    @Required private String name;
    /**
     * The store's numeric id, not an object link; it is 0 when unset.
     */
    private int storeId;
    /**
     * The table's position is an int that defaults to 0, so tables that never set it share
     * position 0, and ties are not broken here.
     */
    private int order;
    @Required private String headerTitle;
    /**
     * The report type is kept as a string rather than an enum.
     */
    @Required private String dailyReportTypeString;
    /**
     * showPlaten and showAmountCooked each have is- and get- accessors over one field; both
     * default to false.
     */
    private boolean showPlaten;
    private boolean showAmountCooked;
    private String categoryTitleDisplay;
    @Required private String template;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getDailyReportTypeString() {
        return dailyReportTypeString;
    }

    public void setDailyReportTypeString(String dailyReportTypeString) {
        this.dailyReportTypeString = dailyReportTypeString;
    }

    public boolean isShowPlaten() {
        return showPlaten;
    }

    public boolean getShowPlaten() {
        return showPlaten;
    }

    public void setShowPlaten(boolean showPlaten) {
        this.showPlaten = showPlaten;
    }

    public boolean isShowAmountCooked() {
        return showAmountCooked;
    }

    public boolean getShowAmountCooked() {
        return showAmountCooked;
    }

    public void setShowAmountCooked(boolean showAmountCooked) {
        this.showAmountCooked = showAmountCooked;
    }

    public String getCategoryTitleDisplay() {
        return categoryTitleDisplay;
    }

    public void setCategoryTitleDisplay(String categoryTitleDisplay) {
        this.categoryTitleDisplay = categoryTitleDisplay;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
