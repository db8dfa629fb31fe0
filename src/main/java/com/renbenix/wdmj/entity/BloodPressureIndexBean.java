/*
 * Has only getters and is filled from JSON by field name. systolic and diastolic share ValueBean
 * under bloodPressure.
 */
package com.renbenix.wdmj.entity;

/**
 * One blood pressure reading from the health cloud server.
 */
public class BloodPressureIndexBean {
    private String checkTime;
    private BloodPressureBean bloodPressure;

    public String getCheckTime() {
        return checkTime;
    }

    public BloodPressureBean getBloodPressure() {
        return bloodPressure;
    }

    public static class BloodPressureBean {
        private ValueBean systolic;
        private ValueBean diastolic;

        public ValueBean getSystolic() {
            return systolic;
        }

        public ValueBean getDiastolic() {
            return diastolic;
        }
    }

    public static class ValueBean {
        /**
         * This is a primitive: an absent number reads as 0, while an absent systolic or diastolic
         * object is null.
         */
        private float value;

        public float getValue() {
            return value;
        }
    }
}
