/*
 * Has only getters, so the JSON fills the status, the plan date and the list of schedule entries.
 * The messure field names are the JSON keys and must stay spelled as they are; the period and time
 * arrive as strings, not numbers.
 */
package com.renbenix.wdmj.entity;

import java.util.List;

/**
 * A monitoring plan; status 1 is in force.
 */
public class MonitorPlan {
    private int status;
    private String planMakeDate;
    /**
     * This is null when the JSON has no list.
     */
    private List<PlanMakeListBean> planMakeList;

    public int getStatus() {
        return status;
    }

    public String getPlanMakeDate() {
        return planMakeDate;
    }

    public List<PlanMakeListBean> getPlanMakeList() {
        return planMakeList;
    }

    /**
     * One schedule entry: type "1" is blood pressure, e.g. period "1", span "天", time "2".
     */
    public static class PlanMakeListBean {
        private String messureType;
        private String messurePeriod;
        private String messurePeriodSpan;
        private String messureTime;

        public String getMessureType() {
            return messureType;
        }

        public String getMessurePeriod() {
            return messurePeriod;
        }

        public String getMessurePeriodSpan() {
            return messurePeriodSpan;
        }

        public String getMessureTime() {
            return messureTime;
        }
    }
}
