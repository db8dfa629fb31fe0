/*
 * Has only getters and is filled from JSON by field name. weight and bmi share ValueBean under
 * bodyMassIndex.
 */
package com.renbenix.wdmj.entity;

/**
 * One weight reading; its BMI may be absent.
 */
public class BodyMassBean {
    private String checkTime;
    private BodyMassIndexBean bodyMassIndex;

    public String getCheckTime() {
        return checkTime;
    }

    public BodyMassIndexBean getBodyMassIndex() {
        return bodyMassIndex;
    }

    public static class BodyMassIndexBean {
        private ValueBean weight;
        /**
         * This is null when the BMI is absent, so it must be checked before getValue.
         */
        private ValueBean bmi;

        public ValueBean getWeight() {
            return weight;
        }

        public ValueBean getBmi() {
            return bmi;
        }
    }

    public static class ValueBean {
        private double value;

        public double getValue() {
            return value;
        }
    }
}
