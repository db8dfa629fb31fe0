/*
 * One navigator shared by the whole process. init binds it to an activity and a container, and
 * addFragment registers page instances by real name. chgFragment shows a page through the
 * activity's FragmentManager and records each switch on the back stack.
 */
package com.renbenix.plugin.substitute.navigation;

import android.app.Activity;

import com.renbenix.plugin.substitute.agreement.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches the pages of one container by name; "back" returns to the page shown before.
 */
public class FragmentNavigator {
    private static final FragmentNavigator instance = new FragmentNavigator();

    private final Map<String, BaseFragment> fragments = new HashMap<>();
    private Activity owner;
    private int containerId;

    public static FragmentNavigator getInstance() {
        return instance;
    }

    /**
     * Must run before chgFragment. A later activity calling it replaces the owner, while the
     * registered pages stay.
     */
    public void init(Activity owner, int containerId) {
        this.owner = owner;
        this.containerId = containerId;
    }

    public void addFragment(BaseFragment fragment) {
        fragments.put(fragment.getRealName(), fragment);
    }

    public Activity getOwner() {
        return owner;
    }

    public void chgFragment(String name) {
        if ("back".equals(name)) {
            // Each forward switch was added to the back stack, so one pop undoes the last switch.
            owner.getFragmentManager().popBackStack();
            return;
        }
        // name must have been registered. commit is asynchronous, so the page appears once the
        // main looper runs the transaction.
        owner.getFragmentManager().beginTransaction()
                .replace(containerId, fragments.get(name), name)
                .addToBackStack(name)
                .commit();
    }
}
