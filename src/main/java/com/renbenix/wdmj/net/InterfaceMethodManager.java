/*
 * Each public getter builds a path, some with a yyyyMMdd date range, and passes it to get with its
 * request constant. get prefixes the host's serverUrl and fetches on a new thread. The outcome is
 * posted to the main looper, so callbacks can touch views. Requests don't wait for each other, so
 * replies may arrive in any order.
 */
package com.renbenix.wdmj.net;

import android.os.Handler;
import android.os.Looper;

import com.renbenix.plugincommon.HostInterfaceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GET requests to the health cloud server named by the host's "serverUrl". Each runs off the main
 * thread; a 200 answer's body comes back on the main thread to processMessage, anything else to
 * onError.
 */
public class InterfaceMethodManager {
    /**
     * Passed back as id, so one NetCallBack can tell which request answered.
     */
    public static final int MONITOR_PLAN = 1;
    public static final int BLOOD_PRESSURE = 2;
    public static final int BLOOD_GLUCOSE = 3;
    public static final int BLOOD_OXYGEN = 4;
    public static final int BODY_MASS_INDEX = 5;

    public static void getMonitorPlan(NetCallBack callBack) {
        get(MONITOR_PLAN, "monitorplan", callBack);
    }

    public static void getBloodpressure(String startTime, String endTime, NetCallBack callBack) {
        get(BLOOD_PRESSURE, "bloodpressure" + range(startTime, endTime), callBack);
    }

    public static void getBloodglucose(String startTime, String endTime, NetCallBack callBack) {
        get(BLOOD_GLUCOSE, "bloodglucose" + range(startTime, endTime), callBack);
    }

    public static void getBloodoxygen(String startTime, String endTime, NetCallBack callBack) {
        get(BLOOD_OXYGEN, "bloodoxygen" + range(startTime, endTime), callBack);
    }

    public static void getBodymassindex(String startTime, String endTime, NetCallBack callBack) {
        get(BODY_MASS_INDEX, "bodymassindex" + range(startTime, endTime), callBack);
    }

    private static String range(String startTime, String endTime) {
        // Values are appended as given: 20240201 and 20240229 give
        // ?startTime=20240201&endTime=20240229, and yyyyMMdd digits need no escaping.
        return "?startTime=" + startTime + "&endTime=" + endTime;
    }

    private static void get(final int id, String path, final NetCallBack callBack) {
        // serverUrl is joined to the path with nothing between, so its value must end where the
        // path begins. Without registered host services this throws on the caller's thread. A
        // missing serverUrl becomes the text "null" and fails as a malformed URL, which reaches
        // onError.
        final String url = HostInterfaceManager.getHostApplicationItf().getGlobalMap().get("serverUrl") + path;
        // Created on the calling thread but bound to the main looper, so the worker's posts run on
        // the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // Any code other than 200 leaves body null, which leads to onError.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            try (InputStream in = connection.getInputStream()) {
                                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                            }
                        }
                    } finally {
                        // Runs even when reading fails, releasing the connection.
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    // Connection, read and malformed-URL failures are only logged; body stays
                    // null, and the caller still gets onError.
                    e.printStackTrace();
                }
                // body is reassigned above, so the posted anonymous class needs a final copy.
                final String result = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callBack.processMessage(id, result);
                        } else {
                            callBack.onError(id);
                        }
                    }
                });
            }
        }).start();
    }
}
