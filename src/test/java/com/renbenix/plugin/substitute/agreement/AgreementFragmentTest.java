/*
 * Shows the agreement page through FragmentNavigator and checks its title line and the back
 * button. setUp gives each test a new server and a new global map, so a "functions" entry from one
 * test can't reach another.
 */
package com.renbenix.plugin.substitute.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renbenix.HostExample;
import com.renbenix.plugin.substitute.SubstituteActivity;
import com.renbenix.plugin.substitute.navigation.FragmentNavigator;
import com.wd.R;

import healthcloud.HealthCloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgreementFragmentTest {
    private HealthCloudServer server;
    private Map<String, Object> globalMap;

    @Before
    public void setUp() throws Exception {
        server = new HealthCloudServer(0, "stubs/healthcloud/sample-data.json");
        globalMap = HostExample.register(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SubstituteActivity showAgreement() {
        SubstituteActivity activity = Robolectric.setupActivity(SubstituteActivity.class);
        // Navigates after setupActivity, because onCreate binds the navigator and registers the
        // agreement page; idle then runs the queued commit.
        FragmentNavigator.getInstance().chgFragment("Agreement");
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String firstLine(SubstituteActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_agreement_title)).getText().toString().split("\n")[0];
    }

    @Test
    public void showsTheChineseAgreement() {
        // trim drops whitespace around that first line before comparing.
        assertEquals("示例应用软件许可及服务协议", firstLine(showAgreement()).trim());
    }

    @Test
    public void face2faceBuildShowsTheEnglishAgreement() {
        // Set before showAgreement builds the page; face2face is the second entry of the comma
        // list.
        globalMap.put("functions", "video,face2face");
        assertEquals("User Agreement for Example Client", firstLine(showAgreement()));
    }

    @Test
    public void backReturnsToThePageShownBefore() {
        SubstituteActivity activity = showAgreement();
        FrameLayout content = activity.findViewById(R.id.fl_content);
        // Two children: the health sign view added directly and the agreement page's view, because
        // replace only swaps fragment views.
        assertEquals(2, content.getChildCount());
        // performClick is true only when a click listener ran, so this also checks that the back
        // button is wired.
        assertTrue(activity.findViewById(R.id.iv_back).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Once idle runs the pop, only the health sign view remains and the title view is gone.
        assertEquals(1, content.getChildCount());
        assertNull(activity.findViewById(R.id.tv_agreement_title));
    }
}
