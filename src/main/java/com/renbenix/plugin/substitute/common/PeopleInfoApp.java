/*
 * Has only getters, so its values come from reflective JSON parsing such as Gson's; the field
 * names are the JSON keys, and a renamed field stays null.
 */
package com.renbenix.plugin.substitute.common;

/**
 * The elder's info as the host stores it under "oldmenInfo".
 */
public class PeopleInfoApp {
    private String ppl_name;
    private String ppl_IDnumber;

    public String getPpl_name() {
        return ppl_name;
    }

    public String getPpl_IDnumber() {
        return ppl_IDnumber;
    }
}
