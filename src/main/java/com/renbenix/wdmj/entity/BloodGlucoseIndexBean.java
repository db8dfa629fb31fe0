/*
 * Has only getters, so reflective JSON parsing fills it. bloodGlucose nests a checkType code and a
 * glucose value beside the checkTime string, and the field names are the JSON keys.
 */
package com.renbenix.wdmj.entity;

/**
 * One blood sugar reading; its check type code is 01 fasting, 00 after a meal, 02 random.
 */
public class BloodGlucoseIndexBean {
    private String checkTime;
    private BloodGlucoseBean bloodGlucose;

    public String getCheckTime() {
        return checkTime;
    }

    public BloodGlucoseBean getBloodGlucose() {
        return bloodGlucose;
    }

    public static class BloodGlucoseBean {
        private CheckTypeBean checkType;
        private GlucoseBean glucose;

        public CheckTypeBean getCheckType() {
            return checkType;
        }

        public GlucoseBean getGlucose() {
            return glucose;
        }
    }

    public static class CheckTypeBean {
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class GlucoseBean {
        /**
         * This is a primitive, so a missing value reads as 0; a missing nested object is null
         * instead.
         */
        private double value;

        public double getValue() {
            return value;
        }
    }
}
