/*
 * Holds, as a Realm object without a primary key, the section and subsection numbers that place an
 * action node in the daily report; both are 0 until set.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;

/**
 * Where an action node appears in the daily report.
 */
public class ActionNodeReportConfig extends RealmObject {
    private int reportSection;
    private int reportSubsection;

    public int getReportSection() {
        return reportSection;
    }

    public void setReportSection(int reportSection) {
        this.reportSection = reportSection;
    }

    public int getReportSubsection() {
        return reportSubsection;
    }

    public void setReportSubsection(int reportSubsection) {
        this.reportSubsection = reportSubsection;
    }

    /**
     * Realm needs a public no-argument constructor to create instances when it loads them.
     */
    public ActionNodeReportConfig() {
    }

    public ActionNodeReportConfig(int reportSection, int reportSubsection) {
        this.reportSection = reportSection;
        this.reportSubsection = reportSubsection;
    }
}
