/*
 * Starts SubstituteActivity against a HealthCloudServer, with only serverUrl registered and no
 * elder info stored. Exactly one child in fl_content shows that the registered agreement page is
 * not displayed at start, and that child holds the lineChart of the health sign view.
 */
package com.renbenix.plugin.substitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;

import com.renbenix.HostExample;
import com.wd.R;

import healthcloud.HealthCloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubstituteActivityTest {

    @Test
    public void startShowsTheHealthSignPageInContent() throws Exception {
        HealthCloudServer server = new HealthCloudServer(0, "stubs/healthcloud/sample-data.json");
        HostExample.register(server.getUrl());
        SubstituteActivity activity = Robolectric.setupActivity(SubstituteActivity.class);
        FrameLayout content = activity.findViewById(R.id.fl_content);
        assertEquals(1, content.getChildCount());
        assertNotNull(content.getChildAt(0).findViewById(R.id.lineChart));
        server.stop();
    }
}
