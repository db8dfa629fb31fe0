/*
 * Plays the host inside a Robolectric test and prints what the plug-in shows. The order matters:
 * start HealthCloudServer, register services pointing at its URL, store the elder JSON, then start
 * SubstituteActivity, whose onCreate already uses them. Replies arrive from worker threads, so
 * waitUntil pumps the main looper until the chart and plan text appear. The other tests reuse
 * register and waitUntil.
 */
package com.renbenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.github.mikephil.charting.c.a_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.LineDataSet;
import com.github.mikephil.charting.d.i;
import com.renbenix.plugin.substitute.SubstituteActivity;
import com.renbenix.plugin.substitute.navigation.FragmentNavigator;
import com.renbenix.plugincommon.HostApplicationItf;
import com.renbenix.plugincommon.HostInterfaceManager;
import com.wd.R;

import healthcloud.HealthCloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as a host app does it: starts the health cloud stand-in, registers the host's
 * services, stores the elder's info, launches the plug-in and prints what its screen shows.
 * Run: mvn test -Dtest=HostExample [-Dhealth.data=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /** The signed-in user's avatar the host hands on. */
    public static final String AVATAR = "src/test/resources/avatar.png";

    /** Registers the host's services. */
    public static Map<String, Object> register(String serverUrl) {
        // The same map object is returned here and served by getGlobalMap, so entries a test adds
        // later, such as "functions", reach the plug-in.
        final Map<String, Object> globalMap = new HashMap<>();
        globalMap.put("serverUrl", serverUrl);
        HostInterfaceManager.setHostApplicationItf(new HostApplicationItf() {
            @Override
            public Application getApplication() {
                // This is Robolectric's application, whose default SharedPreferences are the ones
                // storeOldmenInfo writes and PreferenceUtil reads.
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public Map<String, Object> getGlobalMap() {
                return globalMap;
            }

            @Override
            public String get_me() {
                // The path is relative, so it resolves against the process's working directory.
                return AVATAR;
            }
        });
        return globalMap;
    }

    public static void storeOldmenInfo(String json) {
        // commit writes synchronously, so the value is there before the activity reads it. The
        // JSON keys match PeopleInfoApp's fields.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("oldmenInfo", json).commit();
    }

    /** Runs the main thread until the condition holds; false after five seconds. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // Each pass runs the main looper's queued tasks, including replies posted by network
        // threads, and then checks the condition. The 20 ms sleep lets those threads progress, the
        // do-while checks at least once, and an interrupt ends the wait as a failure.
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    private static String text(SubstituteActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void run() throws Exception {
        // The data file comes from -Dhealth.data, falling back to the sample. The server's getUrl
        // becomes serverUrl.
        HealthCloudServer server = new HealthCloudServer(0, System.getProperty("health.data", "stubs/healthcloud/sample-data.json"));
        register(server.getUrl());
        storeOldmenInfo("{\"ppl_name\":\"张三\",\"ppl_IDnumber\":\"110101195003011234\"}");
        SubstituteActivity activity = Robolectric.setupActivity(SubstituteActivity.class);
        LineChart chart = activity.findViewById(R.id.lineChart);
        // The result is ignored: after five seconds the values are printed as they stand, possibly
        // empty.
        waitUntil(() -> chart.getLineData() != null && text(activity, R.id.tv_xueya).length() > 0);

        System.out.println("elder: " + text(activity, R.id.tv_info_name) + " " + text(activity, R.id.tv_info_age));
        System.out.println("plan: blood pressure " + text(activity, R.id.tv_xueya) + ", blood sugar " + text(activity, R.id.tv_xuetang));
        a_2 yAxis = chart.getAxisLeft();
        System.out.println(text(activity, R.id.tv_unit) + ", y axis " + yAxis.getAxisMinimum() + " to " + yAxis.getAxisMaximum());
        // Guards against data that never arrived within the wait.
        if (chart.getLineData() != null) {
            a_2 xAxis = chart.getXAxis();
            for (LineDataSet line : chart.getLineData().getDataSets()) {
                // Dashed lines are those added by addData2, printed as reference.
                StringBuilder points = new StringBuilder(line.isDashedLineEnabled() ? "reference:" : "line:");
                for (i point : line.getEntries()) {
                    // Each x value is printed as the x axis formatter renders it.
                    points.append(" [").append(xAxis.getValueFormatter().getFormattedValue(point.getX(), xAxis))
                            .append("] ").append(point.getY());
                }
                System.out.println(points);
            }
        }
        FragmentNavigator.getInstance().chgFragment("Agreement");
        // The fragment commit is queued on the main looper and must run before the agreement view
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(text(activity, R.id.tv_agreement_title).split("\n")[0]);
        server.stop();
    }
}
