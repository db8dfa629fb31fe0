/*
 * Has only getters and is filled from JSON by field name. The saturation sits two objects deep,
 * under bloodOxygen and then oxygenSaturation.
 */
package com.renbenix.wdmj.entity;

/**
 * One blood oxygen reading from the health cloud server.
 */
public class BloodOxygenIndexBean {
    private String checkTime;
    private BloodOxygenBean bloodOxygen;

    public String getCheckTime() {
        return checkTime;
    }

    public BloodOxygenBean getBloodOxygen() {
        return bloodOxygen;
    }

    public static class BloodOxygenBean {
        private OxygenSaturationBean oxygenSaturation;

        public OxygenSaturationBean getOxygenSaturation() {
            return oxygenSaturation;
        }
    }

    public static class OxygenSaturationBean {
        /**
         * This is a primitive, so an absent value reads as 0 rather than null.
         */
        private float value;

        public float getValue() {
            return value;
        }
    }
}
