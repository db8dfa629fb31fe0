/*
 * Robolectric tests that start the SubstituteActivity against a local HealthCloudServer fed with
 * JSON from the static helpers, then check what reaches the line chart, its axes and marker, the
 * unit label, the plan labels and the elder header. start writes the JSON to a temporary file,
 * serves it on a free port and registers that URL with HostExample, and only then creates the
 * activity, so the activity sees this test's data. Data arrives asynchronously, so chart
 * assertions go through waitUntil polls. tearDown stops the server, so every test must set server
 * before it ends.
 */
package com.renbenix.wdmj.fragment;

import static com.renbenix.HostExample.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.c.a_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.i;
import com.renbenix.HostExample;
import com.renbenix.plugin.substitute.SubstituteActivity;
import com.wd.R;

import healthcloud.HealthCloudServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class HealthSignPagerTest {
    /**
     * Taken once when the class loads; every reading is dated relative to it, so the expected
     * labels and counts hold on any calendar day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /** A day of this month other than today. */
    private static final LocalDate OTHER_DAY = TODAY.getDayOfMonth() == 1 ? TODAY.plusDays(1) : TODAY.withDayOfMonth(1);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Assigned by start, or directly in serverDownLeavesLabelsAndChart; tearDown calls stop on it,
     * so a test that left it null would fail there.
     */
    private HealthCloudServer server;
    private SubstituteActivity activity;
    private LineChart chart;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * BASIC_ISO_DATE gives yyyyMMdd, so checkTime takes the form yyyyMMddTHHmmss, the same shape
     * as the server's startTime and endTime, which it compares as plain strings; values is spliced
     * in raw, so it must be one or more JSON members without braces.
     */
    private static String reading(LocalDate day, String time, String values) {
        return "{\"checkTime\":\"" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "T" + time + "\"," + values + "}";
    }

    private static String pressure(LocalDate day, String time, int systolic, int diastolic) {
        return reading(day, time, "\"bloodPressure\":{\"systolic\":{\"value\":" + systolic
                + "},\"diastolic\":{\"value\":" + diastolic + "}}");
    }

    /**
     * Every glucose record is dated today at midnight; only the check type code and the value
     * differ.
     */
    private static String glucose(String checkType, double value) {
        return reading(TODAY, "000000", "\"bloodGlucose\":{\"checkType\":{\"code\":\"" + checkType
                + "\"},\"glucose\":{\"value\":" + value + "}}");
    }

    /**
     * Order matters: the file exists before the server constructor reads it, and the URL is
     * registered before setupActivity so the activity is created already pointing at this server;
     * port 0 lets the server take any free port.
     */
    private void start(String data) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        server = new HealthCloudServer(0, file.getPath());
        HostExample.register(server.getUrl());
        activity = Robolectric.setupActivity(SubstituteActivity.class);
        chart = activity.findViewById(R.id.lineChart);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Points of the line at index: for blood pressure the tests read 0 as systolic, 1 as diastolic
     * and 2 as the dashed reference line; for the other kinds 1 is the reference line.
     */
    private List<i> line(int index) {
        return chart.getLineData().getDataSets().get(index).getEntries();
    }

    private List<Float> ys(int index) {
        List<Float> ys = new ArrayList<>();
        for (i point : line(index)) {
            ys.add(point.getY());
        }
        return ys;
    }

    /**
     * Checks for null data first so waitUntil can poll before the chart is filled; exact float
     * comparison holds because the expected values are whole numbers or halves, which a float
     * stores exactly.
     */
    private boolean firstY(float y) {
        return chart.getLineData() != null && line(0).get(0).getY() == y;
    }

    /**
     * The label the x axis formatter gives for x, as the chart would print it.
     */
    private String label(float x) {
        a_2 axis = chart.getXAxis();
        return axis.getValueFormatter().getFormattedValue(x, axis);
    }

    /**
     * Samples one pixel of a point icon to tell its colour; the weight test expects these icons to
     * be BitmapDrawables.
     */
    private static int color(Drawable icon) {
        return ((BitmapDrawable) icon).getBitmap().getPixel(12, 12);
    }

    @Test
    public void opensOnBloodPressureOfThisMonth() throws Exception {
        // The last-month reading falls outside this month's range and is dropped; today's two are
        // listed evening first yet plotted in time order, so the first label is 08:00:00 and the
        // lines start at 120 over 80.
        start("{\"bloodpressure\":[" + pressure(TODAY, "200000", 130, 85) + "," + pressure(TODAY, "080000", 120, 80) + ","
                + pressure(TODAY.minusMonths(1), "080000", 100, 70) + "]}");
        assertTrue(waitUntil(() -> chart.getLineData() != null));
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("MM-dd")) + " 08:00:00", label(0));
        assertEquals(List.of(120f, 130f), ys(0));
        assertEquals(List.of(80f, 85f), ys(1));
        // The third line is the dashed reference, two points both at 140.
        assertEquals(List.of(140f, 140f), ys(2));
        assertTrue(chart.getLineData().getDataSets().get(2).isDashedLineEnabled());
        assertEquals(36f, chart.getAxisLeft().getAxisMinimum(), 0);
        assertEquals(188f, chart.getAxisLeft().getAxisMaximum(), 0);
        assertEquals("单位:mmHg", text(R.id.tv_unit));
    }

    @Test
    public void tappingAPointShowsItsValues() throws Exception {
        start("{\"bloodpressure\":[" + pressure(TODAY, "000000", 120, 80) + "]}");
        assertTrue(waitUntil(() -> chart.getLineData() != null));
        TextView marker = chart.getMarker().findViewById(R.id.tvContent);
        chart.highlightValue(2, 1);
        assertEquals("收缩压:120.0\n舒张压:80.0", marker.getText().toString());
        chart.highlightValue(2, 2);
        assertEquals("", marker.getText().toString());
    }

    @Test
    public void bloodSugarSubTabsShowOnlyTheirCheckType() throws Exception {
        start("{\"bloodglucose\":[" + glucose("01", 5.5) + "," + glucose("00", 7.5) + "," + glucose("02", 9.5) + "]}");
        click(R.id.rb_blood_sugar);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xt_layout).getVisibility());
        int[] tabs = {R.id.ch_ll, R.id.sj_ll, R.id.kf_ll};
        int[] texts = {R.id.tv_ch, R.id.tv_sj, R.id.tv_kf};
        // Records are listed as codes 01, 00, 02, yet the ch, sj and kf tabs expect 7.5, 9.5 and
        // 5.5, so ch shows code 00, sj code 02 and kf code 01, each with its own flat reference of
        // 8, 12 or 6.
        float[] values = {7.5f, 9.5f, 5.5f};
        float[] references = {8, 12, 6};
        for (int t = 0; t < tabs.length; t++) {
            click(tabs[t]);
            float value = values[t];
            // Copied per pass so the lambda has an effectively final value; since each tab's value
            // differs, the wait also proves the chart has left the previous tab's data.
            assertTrue(waitUntil(() -> firstY(value)));
            assertEquals(1, line(0).size());
            assertEquals(List.of(references[t], references[t], references[t]), ys(1));
            for (int other : texts) {
                // Only the selected tab's text turns white; the other two must stay black54.
                int expected = activity.getResources().getColor(other == texts[t] ? R.color.white : R.color.black54);
                assertEquals(expected, ((TextView) activity.findViewById(other)).getCurrentTextColor());
            }
        }
        assertEquals("单位:mmol/L", text(R.id.tv_unit));
    }

    @Test
    public void oxygenAndWeightPointsTakeTheirRanges() throws Exception {
        // Weight records at 01:00, 02:00, 02:50 and 03:00 with BMI 17, 22, none and 26; the one
        // without a bmi field still becomes a point.
        start("{\"bloodoxygen\":[" + reading(TODAY, "000000", "\"bloodOxygen\":{\"oxygenSaturation\":{\"value\":97}}")
                + "],\"bodymassindex\":[" + weight("010000", 50, 17) + "," + weight("020000", 60, 22) + ","
                + reading(TODAY, "025000", "\"bodyMassIndex\":{\"weight\":{\"value\":70}}") + ","
                + weight("030000", 80, 26) + "]}");
        click(R.id.rb_blood_oxygen);
        assertEquals("单位:%", text(R.id.tv_unit));
        assertTrue(waitUntil(() -> firstY(97)));
        // The oxygen reference line is flat at 100, with three points.
        assertEquals(List.of(100f, 100f, 100f), ys(1));
        chart.highlightValue(2, 0);
        assertEquals("血氧:97.0", ((TextView) chart.getMarker().findViewById(R.id.tvContent)).getText().toString());

        click(R.id.rb_weight);
        assertTrue(waitUntil(() -> firstY(50)));
        assertEquals(List.of(50f, 60f, 70f, 80f), ys(0));
        // Icon colours follow the BMI: 17 gives blue, 22 green and 26 red, and the point with no
        // BMI also shows green.
        assertEquals(0xFF1E88E5, color(line(0).get(0).getIcon()));
        assertEquals(0xFF43A047, color(line(0).get(1).getIcon()));
        assertEquals(0xFF43A047, color(line(0).get(2).getIcon()));
        assertEquals(0xFFE53935, color(line(0).get(3).getIcon()));
        assertEquals("单位:KG", text(R.id.tv_unit));
    }

    private static String weight(String time, int kg, int bmi) {
        return reading(TODAY, time, "\"bodyMassIndex\":{\"weight\":{\"value\":" + kg + "},\"bmi\":{\"value\":" + bmi + "}}");
    }

    @Test
    public void dayWeekAndMonthAskForTheirRanges() throws Exception {
        // with(DayOfWeek) stays inside the ISO week, so monday and sunday bound the current
        // Monday-to-Sunday week, which may reach into a neighbouring month.
        LocalDate monday = TODAY.with(DayOfWeek.MONDAY);
        LocalDate sunday = TODAY.with(DayOfWeek.SUNDAY);
        // The TreeSet drops duplicates, so a day that is both today and a week or month boundary
        // gets one reading only. For example, on a Wednesday the 15th of a 30-day month, the set
        // holds the 1st, 13th, 15th, 19th and 30th plus one day in each neighbouring month, so
        // week ends at 3 and month at 5.
        TreeSet<LocalDate> days = new TreeSet<>(List.of(TODAY, monday, sunday, TODAY.withDayOfMonth(1),
                TODAY.with(TemporalAdjusters.lastDayOfMonth()), TODAY.minusMonths(1), TODAY.plusMonths(1)));
        List<String> readings = new ArrayList<>();
        int week = 0;
        int month = 0;
        for (LocalDate day : days) {
            readings.add(pressure(day, "120000", 120, 80));
            // Counts days from Monday to Sunday inclusive; the month count below keeps days of the
            // current month and year, the range the pager opens on.
            week += day.isBefore(monday) || day.isAfter(sunday) ? 0 : 1;
            month += day.getMonth() == TODAY.getMonth() && day.getYear() == TODAY.getYear() ? 1 : 0;
        }
        start("{\"bloodpressure\":[" + String.join(",", readings) + "]}");
        // Effectively final copy so the lambda can read it; weekReadings below exists for the same
        // reason.
        int monthReadings = month;
        assertTrue(waitUntil(() -> chart.getLineData() != null && line(0).size() == monthReadings));
        click(R.id.rb_day);
        assertTrue(waitUntil(() -> chart.getLineData() != null && line(0).size() == 1));
        // a single reading sits at x = 2, behind two blank labels
        assertEquals(2f, line(0).get(0).getX(), 0);
        assertEquals(List.of("", "", TODAY.format(DateTimeFormatter.ofPattern("MM-dd")) + " 12:00:00"), List.of(label(0), label(1), label(2)));
        // The day view's reference line has three points, one per label slot.
        assertEquals(3, line(2).size());
        click(R.id.rb_week);
        int weekReadings = week;
        assertTrue(waitUntil(() -> chart.getLineData() != null && line(0).size() == weekReadings));
    }

    @Test
    public void noReadingLeavesTheChartEmpty() throws Exception {
        // The one reading is this month but not today, so the month view has data while the day
        // view must clear it.
        start("{\"bloodpressure\":[" + pressure(OTHER_DAY, "120000", 120, 80) + "]}");
        assertTrue(waitUntil(() -> chart.getLineData() != null));
        click(R.id.rb_day);
        // label(2) turning blank shows that the day view has been applied before the data is
        // checked as gone.
        assertTrue(waitUntil(() -> label(2).isEmpty()));
        assertNull(chart.getLineData());
    }

    @Test
    public void newestActivePlanFillsTheScheduleLabels() throws Exception {
        // An active plan with 1, an inactive one dated latest with 9, and an active one dated
        // between them with 2 and 3; the expected labels show that the newest plan with status 1
        // wins, that status 0 is skipped however new, and that messureType 1 feeds tv_xueya and 2
        // feeds tv_xuetang.
        start("{\"monitorplan\":[" + plan(1, "2026-01-05", entry("1", "1")) + "," + plan(0, "2026-12-01", entry("1", "9")) + ","
                + plan(1, "2026-06-01", entry("1", "2") + "," + entry("2", "3")) + "]}");
        assertTrue(waitUntil(() -> text(R.id.tv_xueya).length() > 0));
        assertEquals("1天2次", text(R.id.tv_xueya));
        assertEquals("1天3次", text(R.id.tv_xuetang));
    }

    private static String plan(int status, String date, String entries) {
        return "{\"status\":" + status + ",\"planMakeDate\":\"" + date + "\",\"planMakeList\":[" + entries + "]}";
    }

    private static String entry(String type, String times) {
        // Each entry has period 1 and span 天; the labels join period, span, times and 次, so times
        // 2 reads 1天2次.
        return "{\"messureType\":\"" + type + "\",\"messurePeriod\":\"1\",\"messurePeriodSpan\":\"天\",\"messureTime\":\"" + times + "\"}";
    }

    @Test
    public void serverDownLeavesLabelsAndChart() throws Exception {
        // Started only to get a free local URL and stopped at once, so every request from the
        // activity fails; tearDown later stops it again.
        server = new HealthCloudServer(0, "stubs/healthcloud/sample-data.json");
        String url = server.getUrl();
        server.stop();
        HostExample.register(url);
        activity = Robolectric.setupActivity(SubstituteActivity.class);
        chart = activity.findViewById(R.id.lineChart);
        // The condition is always false, so this waits out waitUntil's full time, letting the
        // failing requests finish before the checks; its result is ignored.
        waitUntil(() -> false);
        assertEquals("", text(R.id.tv_xueya));
        assertNull(chart.getLineData());
    }

    @Test
    public void headerShowsTheElderAndBmi() throws Exception {
        // Stored before start so the activity is created with it.
        HostExample.storeOldmenInfo("{\"ppl_name\":\"张三\",\"ppl_IDnumber\":\"110101195003011234\"}");
        start("{}");
        assertEquals("张三", text(R.id.tv_info_name));
        // Whole years from that birth date to today, so the expected text moves with the calendar.
        assertEquals(Period.between(LocalDate.of(1950, 3, 1), TODAY).getYears() + "岁", text(R.id.tv_info_age));
        assertEquals(48, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_info_icon)).getDrawable()).getBitmap().getWidth());
        // Goes through the pager's static getInstances; the header then reads BMI>22.
        HealthSignPager.getInstances().setBMI(22);
        assertEquals("BMI>22", text(R.id.tv_info_bmi));
    }

    @Test
    public void missingInfoLeavesTheHeader() throws Exception {
        // null, an empty string and the text null each get a fresh server and activity; each pass
        // stops its own server because start opens a new one, and tearDown stops the last one
        // again.
        for (String info : new String[] {null, "", "null"}) {
            HostExample.storeOldmenInfo(info);
            start("{}");
            assertEquals("", text(R.id.tv_info_name));
            assertTrue(((ImageView) activity.findViewById(R.id.img_info_icon)).getDrawable() instanceof ColorDrawable);
            server.stop();
        }
    }
}
