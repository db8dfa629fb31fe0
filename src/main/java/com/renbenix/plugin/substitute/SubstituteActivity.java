/*
 * Builds the plug-in's screen. The shared FragmentNavigator is bound to this activity and
 * fl_content before anything can navigate, and the agreement page is only registered, not shown.
 * The health sign view goes straight into fl_content as a plain view, so it stays beneath any page
 * shown later. Its name and monitoring plan are then loaded.
 */
package com.renbenix.plugin.substitute;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.renbenix.plugin.substitute.agreement.AgreementFragment;
import com.renbenix.plugin.substitute.navigation.FragmentNavigator;
import com.renbenix.wdmj.fragment.HealthSignPager;
import com.wd.R;

/**
 * Starts the plug-in's pages: the health sign page in fl_content, the agreement on call.
 */
public class SubstituteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substitute);
        FragmentNavigator.getInstance().init(this, R.id.fl_content);
        FragmentNavigator.getInstance().addFragment(new AgreementFragment());
        FrameLayout content = findViewById(R.id.fl_content);
        content.addView(HealthSignPager.getView(this));
        HealthSignPager.getInstances().setName();
        HealthSignPager.getInstances().getMonitorPlan();
    }
}
