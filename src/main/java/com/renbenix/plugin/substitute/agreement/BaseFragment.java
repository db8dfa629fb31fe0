/*
 * Base for the pages FragmentNavigator switches. onCreateView hands view building to initView, and
 * onResume calls onShow, so onShow runs on first display and again whenever the page resumes,
 * including after a pop from the back stack.
 */
package com.renbenix.plugin.substitute.agreement;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page that FragmentNavigator shows, known by its real name.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    protected abstract View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    /**
     * Called each time the page is shown.
     */
    public void onShow() {
    }

    /**
     * This is the key addFragment stores the page under and the name chgFragment must be given to
     * show it, so it must not be "back".
     */
    public abstract String getRealName();
}
