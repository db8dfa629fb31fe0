/*
 * Shows one person's health readings: a header with name, age, avatar and BMI, plus a line chart
 * of blood pressure, glucose, oxygen or weight over a day, week or month. getView leads to
 * initView, which inflates the layout, binds the static widget fields and attaches listeners. Any
 * change of type, range or glucose tab calls getChartData. It requests readings, parses the JSON
 * array into beans, sorts them by check time, fills the value lists and xTimes, and passes them to
 * initChart to build the axes and series. Every method works through the static widgets, ctx,
 * xTimes and xttype, so initView must run before getMonitorPlan, setName, setBMI or getChartData.
 */
package com.renbenix.wdmj.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.c.a_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.i;
import com.github.mikephil.charting.e.d;
import com.renbenix.plugin.substitute.common.PeopleInfoApp;
import com.renbenix.plugin.substitute.common.V;
import com.renbenix.plugin.substitute.image.AvatarUtil;
import com.renbenix.plugin.substitute.navigation.FragmentNavigator;
import com.renbenix.plugin.substitute.view.CircleImageView;
import com.renbenix.plugincommon.HostInterfaceManager;
import com.renbenix.util.JsonUtils;
import com.renbenix.util.PreferenceUtil;
import com.renbenix.wdmj.common.DateUtils;
import com.renbenix.wdmj.common.IdcardUtils;
import com.renbenix.wdmj.common.MpLineChartUtil;
import com.renbenix.wdmj.entity.BloodGlucoseIndexBean;
import com.renbenix.wdmj.entity.BloodOxygenIndexBean;
import com.renbenix.wdmj.entity.BloodPressureIndexBean;
import com.renbenix.wdmj.entity.BodyMassBean;
import com.renbenix.wdmj.entity.MonitorPlan;
import com.renbenix.wdmj.net.InterfaceMethodManager;
import com.renbenix.wdmj.net.NetCallBack;
import com.renbenix.wdmj.view.MyMarkerView;
import com.wd.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HealthSignPager extends View {
    /**
     * Holds one shared instance. getView replaces it whenever a different Context is passed, and
     * getInstances returns whatever was stored last, or null before the first getView call.
     */
    public static HealthSignPager instances = null;

    public static HealthSignPager getInstances() {
        return instances;
    }

    public HealthSignPager(Context context) {
        super(context);
    }

    /**
     * Context from the latest getView call. initView inflates with it and initChart passes it to
     * MpLineChartUtil.getDrawable for point icons, while text colours come from the
     * FragmentNavigator owner instead.
     */
    private static Context ctx;

    /**
     * The instance and ctx are set on the first call and again whenever the context changes, so
     * each view inflates with its own host. Every call builds a new view and rebinds all the static
     * widget fields to it.
     */
    public static View getView(Context context) {
        if (instances == null || ctx != context) {
            instances = new HealthSignPager(context);
            ctx = context;

        }
        return initView();
    }

    public HealthSignPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HealthSignPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These widgets are static, so every instance and the static chart methods share one set,
     * always the set bound by the most recent initView. A network callback writes into whichever
     * view is bound when it runs.
     */
    static LineChart mLineChart;
    static TextView tv_xuetang, tv_xueya, tv_unit;
    static RadioButton rb_blood_pressure, rb_blood_sugar, rb_blood_oxygen, rb_weight,
            rb_day, rb_week, rb_month;
    static RadioGroup rg_type, rg_time_type;
    static CircleImageView img_info_icon;
    static TextView tv_info_name, tv_info_age, tv_info_bmi;
    static LinearLayout xt_layout, kf_ll, ch_ll, sj_ll;
    static ImageView kf_iv, ch_iv, sj_iv;
    static TextView kf_line, ch_line, sj_line;
    static TextView tv_kf, tv_ch, tv_sj;

    /**
     * Puts all three glucose tabs into the unselected look: grey text, grey underline and the xt_2
     * image. Each click handler calls this first and then repaints only its own tab, so exactly
     * one tab ends up highlighted.
     */
    static void changeXTView() {
        tv_kf.setTextColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.black54));
        tv_ch.setTextColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.black54));
        tv_sj.setTextColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.black54));
        kf_iv.setImageResource(R.drawable.xt_2);
        ch_iv.setImageResource(R.drawable.xt_2);
        sj_iv.setImageResource(R.drawable.xt_2);
        kf_line.setBackgroundColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.black54));
        ch_line.setBackgroundColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.black54));
        sj_line.setBackgroundColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.black54));
    }

    private static View initView() {
        // Inflated without a parent, so the caller must attach the returned view itself. Every
        // static field below is rebound to this new tree.
        View view = LayoutInflater.from(ctx).inflate(R.layout.fragment_health_sign, null);
        img_info_icon = view.findViewById(R.id.img_info_icon);
        tv_info_name = view.findViewById(R.id.tv_info_name);
        tv_info_age = view.findViewById(R.id.tv_info_age);
        tv_info_bmi = view.findViewById(R.id.tv_info_bmi);
        rb_blood_pressure = view.findViewById(R.id.rb_blood_pressure);
        rb_blood_sugar = view.findViewById(R.id.rb_blood_sugar);
        rb_blood_oxygen = view.findViewById(R.id.rb_blood_oxygen);
        rb_weight = view.findViewById(R.id.rb_weight);
        tv_unit = view.findViewById(R.id.tv_unit);
        rb_day = view.findViewById(R.id.rb_day);
        rb_week = view.findViewById(R.id.rb_week);
        rb_month = view.findViewById(R.id.rb_month);
        mLineChart = view.findViewById(R.id.lineChart);
        rg_type = V.f(view, R.id.rg_type);
        rg_time_type = V.f(view, R.id.rg_time_type);
        tv_xuetang = V.f(view, R.id.tv_xuetang);
        tv_xueya = V.f(view, R.id.tv_xueya);
        tv_kf = V.f(view, R.id.tv_kf);
        tv_ch = V.f(view, R.id.tv_ch);
        tv_sj = V.f(view, R.id.tv_sj);
        kf_iv = V.f(view, R.id.kf_iv);
        ch_iv = V.f(view, R.id.ch_iv);
        sj_iv = V.f(view, R.id.sj_iv);
        kf_line = V.f(view, R.id.kf_line);
        ch_line = V.f(view, R.id.ch_line);
        sj_line = V.f(view, R.id.sj_line);
        xt_layout = V.f(view, R.id.xt_layout);
        kf_ll = V.f(view, R.id.kf_ll);
        ch_ll = V.f(view, R.id.ch_ll);
        sj_ll = V.f(view, R.id.sj_ll);
        // Each tab handler writes xttype first, then resets and highlights the tabs, then
        // refetches. The glucose response and initChart both read xttype, so the new code must be
        // in place before getChartData runs. The refetch uses whichever type is checked in
        // rg_type.
        kf_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xttype = "01";
                changeXTView();
                tv_kf.setTextColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.white));
                kf_iv.setImageResource(R.drawable.xt_1);
                kf_line.setBackgroundColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.white));
                getChartData();
            }
        });
        ch_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xttype = "00";
                changeXTView();
                tv_ch.setTextColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.white));
                ch_iv.setImageResource(R.drawable.xt_1);
                ch_line.setBackgroundColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.white));
                getChartData();
            }
        });
        sj_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xttype = "02";
                changeXTView();
                tv_sj.setTextColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.white));
                sj_iv.setImageResource(R.drawable.xt_1);
                sj_line.setBackgroundColor(FragmentNavigator.getInstance().getOwner().getResources().getColor(R.color.white));
                getChartData();
            }
        });
        // A change of measurement type or time range refetches with the current selection of both
        // groups. getChartData reads the checked ids itself rather than using checkedId.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getChartData();
            }
        });


        rg_time_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getChartData();
            }
        });
        // Both group listeners are attached before this call. If checking rb_month changes the
        // group's checked state, rg_time_type's listener fires and getChartData runs while the
        // view is still being built.
        rb_month.setChecked(true);
        return view;
    }

    public void intData() {
    }

    /**
     * Fetches monitoring plans, keeps those with status 1, and shows the schedule of the one with
     * the latest planMakeDate. It writes to tv_xueya and tv_xuetang, so initView must have run
     * first.
     */
    public void getMonitorPlan() {
        InterfaceMethodManager.getMonitorPlan(new NetCallBack() {
            @Override
            public void onError(int id) {

            }

            @Override
            public void processMessage(int id, String result) {
                Log.e("sub", "MonitorPlan=" + result);
                try {
                    // The response must be a JSON array. If parsing fails, the stack trace is
                    // printed and both schedule texts keep their previous content. onError does
                    // nothing.
                    JSONArray jsonArray = new JSONArray(result);
                    List<MonitorPlan> monitorPlans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MonitorPlan monitorPlan = (MonitorPlan) JsonUtils.jsonToBean(jsonArray.get(i).toString(), MonitorPlan.class);
                        if (monitorPlan.getStatus() == 1) {
                            monitorPlans.add(monitorPlan);
                        }
                    }
                    // The comparator compares o2 to o1, so plans sort newest first and index 0 is
                    // the most recent. A date that fails yyyy-MM-dd parsing makes the pair compare
                    // equal.
                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Collections.sort(monitorPlans, new Comparator<MonitorPlan>() {
                        @Override
                        public int compare(MonitorPlan o1, MonitorPlan o2) {
                            try {
                                Date dt1 = sdf.parse(o2.getPlanMakeDate());
                                Date dt2 = sdf.parse(o1.getPlanMakeDate());
                                return dt1.compareTo(dt2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            return 0;
                        }
                    });
                    // When no plan has status 1, nothing is written.
                    if (monitorPlans.size() > 0) {
                        MonitorPlan monitorPlan = monitorPlans.get(0);
                        if (monitorPlan.getPlanMakeList() != null && monitorPlan.getPlanMakeList().size() > 0) {
                            for (MonitorPlan.PlanMakeListBean makeListBean : monitorPlan.getPlanMakeList()) {
                                // Items with measure type "1" fill tv_xueya, and every other type
                                // fills tv_xuetang. When several items share a kind, the last one
                                // in the list wins. The text is period, span and time joined with
                                // no separator, followed by 次 (times).
                                if (makeListBean.getMessureType().equals("1")) {
                                    tv_xueya.setText(makeListBean.getMessurePeriod() + makeListBean.getMessurePeriodSpan() + makeListBean.getMessureTime() + "次");
                                } else {
                                    tv_xuetang.setText(makeListBean.getMessurePeriod() + makeListBean.getMessurePeriodSpan() + makeListBean.getMessureTime() + "次");
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Labels for the x axis, shared by every chart request. Each response clears and refills it in
     * step with its values, so label n names point n. initChart may pad it, and the axis formatter
     * reads this field each time it draws.
     */
    private static List<String> xTimes = new ArrayList<>();
    // 当前选中的血糖检测类型代码：01=kf_ll，00=ch_ll，02=sj_ll
    private static String xttype = "01";


    /**
     * Works out the time window from rg_time_type, clears any old chart, then asks the server for
     * readings of the type checked in rg_type. Each response parses a JSON array into beans, sorts
     * them by check time, fills values and xTimes, and hands them to initChart with a type code: 1
     * pressure, 2 glucose, 3 oxygen, 4 weight. Drawing happens in the response callback, not
     * during this call.
     */
    public static void getChartData() {
        // These defaults cover today. They stay in force when no time button is checked, since the
        // switch then matches no case. Each window bound gets a T-separated time suffix: 000000 at
        // the start and 235959 at the end.
        String startTime = DateUtils.dateFormat.format(new Date()) + "T000000";
        String endTime = DateUtils.dateFormat.format(new Date()) + "T235959";
        switch (rg_time_type.getCheckedRadioButtonId()) {
            case R.id.rb_day:
                startTime = DateUtils.dateFormat.format(new Date()) + "T000000";
                endTime = DateUtils.dateFormat.format(new Date()) + "T235959";
                break;
            // The week window runs from DateUtils.getCurrentMonday to DateUtils.getPreviousSunday.
            // The month window below runs from getMinMonthDate to getMaxMonthDate of today's
            // formatted date.
            case R.id.rb_week:
                startTime = DateUtils.getCurrentMonday() + "T000000";
                endTime = DateUtils.getPreviousSunday() + "T235959";
                break;
            case R.id.rb_month:
                startTime = DateUtils.getMinMonthDate(DateUtils.dateFormat.format(new Date())) + "T000000";
                endTime = DateUtils.getMaxMonthDate(DateUtils.dateFormat.format(new Date())) + "T235959";
                break;

        }
        try {
            // Runs only when the chart already holds line data, so the first call on a new view
            // skips it. An exception here is printed and the request still goes ahead.
            if (mLineChart != null && mLineChart.getLineData() != null) {
                mLineChart.u();
                mLineChart.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The glucose tab row is hidden for every type and shown again only in the glucose branch.
        // If no type button is checked, no case matches and no request is sent.
        xt_layout.setVisibility(View.GONE);
        switch (rg_type.getCheckedRadioButtonId()) {
            case R.id.rb_blood_pressure:
                tv_unit.setText("单位:mmHg");
                // onError is empty, so a failed request leaves the chart as prepared above.
                InterfaceMethodManager.getBloodpressure(startTime, endTime, new NetCallBack() {
                    @Override
                    public void onError(int id) {

                    }

                    @Override
                    public void processMessage(int id, String result) {
                        try {
                            // Any parsing, sorting or bean failure lands in the outer catch, which
                            // prints the trace and leaves initChart uncalled.
                            JSONArray jsonArray = new JSONArray(result);
                            List<BloodPressureIndexBean> tempList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                tempList.add((BloodPressureIndexBean) JsonUtils.jsonToBean(jsonArray.get(i).toString(), BloodPressureIndexBean.class));
                            }
                            ArrayList<Float> values = new ArrayList<>();
                            ArrayList<Float> values2 = new ArrayList<>();
                            // Check times are parsed after every T is removed, so they must then
                            // read as yyyyMMddHHmmss. The same value reformatted as MM-dd HH:mm:ss
                            // becomes the axis label.
                            SimpleDateFormat sdf_start = new SimpleDateFormat("yyyyMMddHHmmss");
                            SimpleDateFormat sdf_end = new SimpleDateFormat("MM-dd HH:mm:ss");
                            // Sorting compares the MM-dd HH:mm:ss text of each time, so the order
                            // follows month, day and time of day, and the year is not part of the
                            // key. A time that fails to parse makes the pair compare equal.
                            Collections.sort(tempList, new Comparator<BloodPressureIndexBean>() {
                                @Override
                                public int compare(BloodPressureIndexBean o1, BloodPressureIndexBean o2) {
                                    try {
                                        Date dt1 = sdf_start.parse(o1.getCheckTime().replace("T", ""));
                                        Date dt2 = sdf_start.parse(o2.getCheckTime().replace("T", ""));
                                        return sdf_end.format(dt1).compareTo(sdf_end.format(dt2));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    return 0;
                                }
                            });
                            // Cleared just before refilling, so labels from the previous type or
                            // range never mix with these points.
                            xTimes.clear();
                            for (int i = 0; i < tempList.size(); i++) {
                                // Systolic goes to values and diastolic to values2 at the same
                                // index, so reading n keeps index n in both lists and in xTimes.
                                values.add(tempList.get(i).getBloodPressure().getSystolic().getValue());
                                values2.add(tempList.get(i).getBloodPressure().getDiastolic().getValue());
                                xTimes.add(sdf_end.format(sdf_start.parse(tempList.get(i).getCheckTime().replace("T", ""))));
                            }
                            initChart(1, mLineChart, values, values2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.rb_blood_sugar:
                tv_unit.setText("单位:mmol/L");
                // Only glucose shows the tab row, whose selection decides which readings are
                // charted.
                xt_layout.setVisibility(View.VISIBLE);
                InterfaceMethodManager.getBloodglucose(startTime, endTime, new NetCallBack() {
                    @Override
                    public void onError(int id) {

                    }

                    @Override
                    public void processMessage(int id, String result) {
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            List<BloodGlucoseIndexBean> tempList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                tempList.add((BloodGlucoseIndexBean) JsonUtils.jsonToBean(jsonArray.get(i).toString(), BloodGlucoseIndexBean.class));
                            }
                            ArrayList<Float> values = new ArrayList<>();
                            SimpleDateFormat sdf_start = new SimpleDateFormat("yyyyMMddHHmmss");
                            SimpleDateFormat sdf_end = new SimpleDateFormat("MM-dd HH:mm:ss");
                            Collections.sort(tempList, new Comparator<BloodGlucoseIndexBean>() {
                                @Override
                                public int compare(BloodGlucoseIndexBean o1, BloodGlucoseIndexBean o2) {
                                    try {
                                        Date dt1 = sdf_start.parse(o1.getCheckTime().replace("T", ""));
                                        Date dt2 = sdf_start.parse(o2.getCheckTime().replace("T", ""));
                                        return sdf_end.format(dt1).compareTo(sdf_end.format(dt2));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    return 0;
                                }
                            });
                            xTimes.clear();
                            for (int i = 0; i < tempList.size(); i++) {
                                // Only readings whose check type code equals xttype are kept.
                                // values and xTimes grow together so their indexes stay matched,
                                // and a tab with no matching readings leaves both empty.
                                if (tempList.get(i).getBloodGlucose().getCheckType().getCode().equals(xttype)) {
                                    values.add((float) tempList.get(i).getBloodGlucose().getGlucose().getValue());
                                    xTimes.add(sdf_end.format(sdf_start.parse(tempList.get(i).getCheckTime().replace("T", ""))));
                                }
                            }
                            // Glucose is charted as a single series, so values2 is null.
                            initChart(2, mLineChart, values, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.rb_blood_oxygen:
                tv_unit.setText("单位:%");
                InterfaceMethodManager.getBloodoxygen(startTime, endTime, new NetCallBack() {
                    @Override
                    public void onError(int id) {

                    }

                    @Override
                    public void processMessage(int id, String result) {
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            List<BloodOxygenIndexBean> tempList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                tempList.add((BloodOxygenIndexBean) JsonUtils.jsonToBean(jsonArray.get(i).toString(), BloodOxygenIndexBean.class));
                            }
                            ArrayList<Float> values = new ArrayList<>();
                            SimpleDateFormat sdf_start = new SimpleDateFormat("yyyyMMddHHmmss");
                            SimpleDateFormat sdf_end = new SimpleDateFormat("MM-dd HH:mm:ss");
                            Collections.sort(tempList, new Comparator<BloodOxygenIndexBean>() {
                                @Override
                                public int compare(BloodOxygenIndexBean o1, BloodOxygenIndexBean o2) {
                                    try {
                                        Date dt1 = sdf_start.parse(o1.getCheckTime().replace("T", ""));
                                        Date dt2 = sdf_start.parse(o2.getCheckTime().replace("T", ""));
                                        return sdf_end.format(dt1).compareTo(sdf_end.format(dt2));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    return 0;
                                }
                            });
                            xTimes.clear();
                            for (int i = 0; i < tempList.size(); i++) {
                                // Oxygen uses only the saturation value and is charted as one
                                // series.
                                values.add(tempList.get(i).getBloodOxygen().getOxygenSaturation().getValue());
                                xTimes.add(sdf_end.format(sdf_start.parse(tempList.get(i).getCheckTime().replace("T", ""))));
                            }
                            initChart(3, mLineChart, values, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.rb_weight:
                tv_unit.setText("单位:KG");
                InterfaceMethodManager.getBodymassindex(startTime, endTime, new NetCallBack() {
                    @Override
                    public void onError(int id) {

                    }

                    @Override
                    public void processMessage(int id, String result) {
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            List<BodyMassBean> tempList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                tempList.add((BodyMassBean) JsonUtils.jsonToBean(jsonArray.get(i).toString(), BodyMassBean.class));
                            }
                            ArrayList<Float> values = new ArrayList<>();
                            ArrayList<Float> values2 = new ArrayList<>();
                            SimpleDateFormat sdf_start = new SimpleDateFormat("yyyyMMddHHmmss");
                            SimpleDateFormat sdf_end = new SimpleDateFormat("MM-dd HH:mm:ss");
                            Collections.sort(tempList, new Comparator<BodyMassBean>() {
                                @Override
                                public int compare(BodyMassBean o1, BodyMassBean o2) {
                                    try {
                                        Date dt1 = sdf_start.parse(o1.getCheckTime().replace("T", ""));
                                        Date dt2 = sdf_start.parse(o2.getCheckTime().replace("T", ""));
                                        return sdf_end.format(dt1).compareTo(sdf_end.format(dt2));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    return 0;
                                }
                            });
                            xTimes.clear();
                            for (int i = 0; i < tempList.size(); i++) {
                                // Weight goes to values. BMI is gathered in values2 only to choose
                                // each weight point's icon in initChart; it is not plotted.
                                values.add((float) tempList.get(i).getBodyMassIndex().getWeight().getValue());
                                try {
                                    // A reading without a BMI adds null to values2, so each BMI
                                    // stays at the index of its weight.
                                    if (tempList.get(i).getBodyMassIndex().getBmi() != null)
                                        values2.add((float) tempList.get(i).getBodyMassIndex().getBmi().getValue());
                                    else
                                        values2.add(null);
                                } catch (Exception e) {
                                    // An exception in the BMI lookup is printed, and nothing is
                                    // added to values2 for that reading.
                                    e.printStackTrace();
                                }
                                xTimes.add(sdf_end.format(sdf_start.parse(tempList.get(i).getCheckTime().replace("T", ""))));
                            }
                            initChart(4, mLineChart, values, values2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds the chart for one measurement type from values and an optional values2, using xTimes
     * for the labels. It sets up the x axis, marker and label formatter, derives the y range from
     * the data and type-specific limits, then adds that type's point series. Any exception,
     * including one from an empty values list, is printed and ends the build early.
     */
    public static void initChart(final int wdmjtype, LineChart mLineChart, ArrayList<Float> values, ArrayList<Float> values2) {
        try {
            // The type code is stored in the host's global map under "wdmjtype" before anything is
            // drawn.
            HostInterfaceManager.getHostApplicationItf().getGlobalMap().put("wdmjtype", wdmjtype);
            MpLineChartUtil util = new MpLineChartUtil();
            util.initGeneral(mLineChart);
            // With a single reading, two empty labels go in front so its time sits at index 2.
            // This matches x position 2, which every series below uses when values holds one item.
            if (xTimes.size() == 1) {
                xTimes.add(0, "");
                xTimes.add(0, "");
            }
            util.initXAxis(mLineChart.getXAxis(), xTimes);
            // create a custom MarkerView
            MyMarkerView mv = new MyMarkerView(FragmentNavigator.getInstance().getOwner());

            // set the marker to the chart
            mv.setChartView(mLineChart);

            mLineChart.setMarker(mv);
            // The formatter maps an axis value to xTimes by its int part. A value of -1, a null
            // label, an index past the end or any lookup error gives an empty string. It reads the
            // static xTimes at draw time, not a copy.
            MpLineChartUtil.setValueFormatter(mLineChart.getXAxis(), new d() {
                @Override
                public String getFormattedValue(float value, a_2 axis) {
                    if ((int) value == -1) {
                        return "";
                    }
                    if (xTimes.size() > (int) value) {
                        try {
                            if (xTimes.get((int) value) != null) {
                                return xTimes.get((int) value);
                            } else {
                                return "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    } else {
                        return "";
                    }
                }
            });
            // The cast truncates, so 5.6 becomes 5. An empty list makes Collections.min throw,
            // which skips the rest of the build through the outer catch.
            int lowvalue = (int) Collections.min(values).floatValue();
            int highvalue = (int) Collections.max(values).floatValue();
            // With a second series present, the axis range covers both series. The weight chart's
            // BMI series is not plotted, so it stays out.
            if (values2 != null && values2.size() > 0 && wdmjtype != 4) {
                int lowvalue2 = (int) Collections.min(values2).floatValue();
                int highvalue2 = (int) Collections.max(values2).floatValue();
                if (lowvalue > lowvalue2) {
                    lowvalue = lowvalue2;
                }
                if (highvalue < highvalue2) {
                    highvalue = highvalue2;
                }
            }
            // Each type widens the range toward its reference limits. Blood pressure example:
            // systolic 120 and 130 with diastolic 80 and 85 give 80 and 130. Since 80 exceeds 60,
            // low becomes 55; since 130 is below 139, high becomes 150.
            switch (wdmjtype) {
                case 1:
                    if (lowvalue > 60) {
                        lowvalue = 55;
                    }
                    if (highvalue < 139) {
                        highvalue = 150;
                    }
                    tv_unit.setText("单位:mmHg");
                    break;
                case 2:
                    // Because lowvalue and highvalue are ints, these tests mean "at least 4" and
                    // "at most 11". Example: glucose 5.6 and 7.2 give 5 and 7, which become 2 and
                    // 15. Padding then makes the axis 0 to 19 with interval 3.8.
                    if (lowvalue > 3.9) {
                        lowvalue = 2;
                    }
                    if (highvalue < 11.1) {
                        highvalue = 15;
                    }
                    tv_unit.setText("单位:mmol/L");
                    break;
                // Oxygen example: readings 97 and 98 become 80 and 110, since 97 exceeds 95 and 98
                // is below 100.
                case 3:
                    if (lowvalue > 95) {
                        lowvalue = 80;
                    }
                    if (highvalue < 100) {
                        highvalue = 110;
                    }
                    tv_unit.setText("单位:%");
                    break;
                // Weight keeps the data's own range with no reference limits.
                case 4:
                    tv_unit.setText("单位:KG");
                    break;
            }
            // The padding step is one fifth of the span, at least 1 and truncated to an int; one
            // step goes below and two above. With 55 and 150, space is 19, giving 36 to 188 with
            // interval 30.4. With oxygen 80 and 110, space 6 gives 74 to 122 with interval 9.6.
            // Weights 60.5 and 62.3 give 60 and 62; space 0.4 rises to 1, and the axis runs 59 to
            // 64 with interval 1.
            float space = (highvalue - lowvalue) / 5f;
            if (space < 1) {
                space = 1;
            }
            lowvalue = (lowvalue - (int) space);
            highvalue = (highvalue + ((int) space * 2));
            float interval = (highvalue - lowvalue) / 5f;
            util.initYAxis(mLineChart.getAxisLeft(), lowvalue, highvalue, interval);
            // yVals1 holds the main readings, yVals2 the diastolic readings for pressure, and
            // yVals3 a third series at a fixed height. They go to setData, addData and addData2 in
            // that order; addData2 is passed 0 where the others get Color.WHITE.
            ArrayList<i> yVals1 = new ArrayList<>();
            ArrayList<i> yVals2 = new ArrayList<>();
            ArrayList<i> yVals3 = new ArrayList<>();
            switch (wdmjtype) {
                case 1:
                    for (int i = 0; i < values.size(); i++) {
                        // Systolic points pass bounds 90 and 139 to MpLineChartUtil.getDrawable,
                        // and diastolic points pass 60 and 89.
                        Drawable drawable = util.getDrawable(ctx, values.get(i), 90, 139);
                        i pointValue;
                        if (values.size() == 1) {
                            pointValue = new i(2, values.get(i), drawable);
                        } else {
                            pointValue = new i(i, values.get(i), drawable);
                        }
                        // Each systolic point gets the text "收缩压;" (systolic) plus the diastolic
                        // value at the same index. Each diastolic point gets "舒张压;" (diastolic)
                        // plus the systolic value, so every point carries both readings of its
                        // pair.
                        pointValue.a("收缩压;" + values2.get(i));
                        yVals1.add(pointValue);
                    }
                    util.setData(mLineChart, "", Color.WHITE, yVals1, 1);
                    if (values2 != null && values2.size() > 0) {
                        for (int i = 0; i < values2.size(); i++) {
                            Drawable drawable1 = util.getDrawable(ctx, values2.get(i), 60, 89);
                            i pointValue1;
                            if (values.size() == 1) {
                                pointValue1 = new i(2, values2.get(i), drawable1);
                            } else {
                                pointValue1 = new i(i, values2.get(i), drawable1);
                            }
                            pointValue1.a("舒张压;" + values.get(i));
                            yVals2.add(pointValue1);
                        }
                        util.addData(mLineChart, "", Color.WHITE, yVals2, 1);
                    }
                    // With one reading, the third series also gets points at x 0 and 1, the two
                    // padded label slots. It then has a point at each of x 0, 1 and 2, all at
                    // height 140 and given the text "-2". With more readings it has one point per
                    // reading at the same x.
                    if (values.size() == 1) {
                        Drawable drawable = util.getDrawable(ctx, 100, 60, 139);
                        i pointValue = new i(0, 140, drawable);
                        pointValue.a("-2");
                        yVals3.add(pointValue);
                        Drawable drawable1 = util.getDrawable(ctx, 100, 60, 139);
                        i pointValue1 = new i(1, 140, drawable1);
                        pointValue1.a("-2");
                        yVals3.add(pointValue1);
                    }
                    for (int i = 0; i < values.size(); i++) {
                        Drawable drawable = util.getDrawable(ctx, values.get(i), 60, 139);
                        i pointValue;
                        if (values.size() == 1) {
                            pointValue = new i(2, 140, drawable);
                        } else {
                            pointValue = new i(i, 140, drawable);
                        }
                        pointValue.a("-2");
                        yVals3.add(pointValue);
                    }
                    util.addData2(mLineChart, "", 0, yVals3, 1);
                    break;
                case 2:
                    // Glucose bounds depend on the selected tab. Code 01 uses 6.1 with a
                    // third-series height of 6, 00 uses 7.8 and 8, and 02 or any other code uses
                    // 11.1 and 12.
                    double max = 11.1;
                    int maxValues = 12;
                    if (xttype.equals("01")) {
                        max = 6.1;
                        maxValues = 6;
                    } else if (xttype.equals("00")) {
                        max = 7.8;
                        maxValues = 8;
                    } else if (xttype.equals("02")) {
                        max = 11.1;
                        maxValues = 12;
                    }
                    for (int i = 0; i < values.size(); i++) {
                        // Main glucose points pass 3.9 and the tab's bound, while the third series
                        // below always passes 3.9 and 11.1.
                        Drawable drawable = util.getDrawable(ctx, values.get(i), 3.9, max);
                        i pointValue;
                        if (values.size() == 1) {
                            pointValue = new i(2, values.get(i), drawable);
                        } else {
                            pointValue = new i(i, values.get(i), drawable);
                        }
                        pointValue.a("血糖");
                        yVals1.add(pointValue);
                    }
                    util.setData(mLineChart, "", Color.WHITE, yVals1, 1);

                    // Same single-reading padding as for pressure, with the third series at the
                    // tab's height instead of 140.
                    if (values.size() == 1) {
                        Drawable drawable = util.getDrawable(ctx, 100, 3.9, 11.1);
                        i pointValue = new i(0, maxValues, drawable);
                        pointValue.a("-2");
                        yVals3.add(pointValue);
                        Drawable drawable1 = util.getDrawable(ctx, 100, 3.9, 11.1);
                        i pointValue1 = new i(1, maxValues, drawable1);
                        pointValue1.a("-2");
                        yVals3.add(pointValue1);
                    }
                    for (int i = 0; i < values.size(); i++) {
                        Drawable drawable = util.getDrawable(ctx, values.get(i), 3.9, 11.1);
                        i pointValue;
                        if (values.size() == 1) {
                            pointValue = new i(2, maxValues, drawable);
                        } else {
                            pointValue = new i(i, maxValues, drawable);
                        }
                        pointValue.a("-2");
                        yVals3.add(pointValue);
                    }
                    util.addData2(mLineChart, "", 0, yVals3, 1);
                    break;
                case 3:
                    // Oxygen points pass bounds 95 and 100. The third series sits at height 100,
                    // and each of its icons is built from the value 100 rather than the reading.
                    for (int i = 0; i < values.size(); i++) {
                        Drawable drawable = util.getDrawable(ctx, values.get(i), 95, 100);
                        i pointValue;
                        if (values.size() == 1) {
                            pointValue = new i(2, values.get(i), drawable);
                        } else {
                            pointValue = new i(i, values.get(i), drawable);
                        }
                        pointValue.a("血氧");
                        yVals1.add(pointValue);
                    }
                    util.setData(mLineChart, "", Color.WHITE, yVals1, 1);
                    if (values.size() == 1) {
                        Drawable drawable = util.getDrawable(ctx, 100, 95, 100);
                        i pointValue = new i(0, 100, drawable);
                        pointValue.a("-2");
                        yVals3.add(pointValue);
                        Drawable drawable1 = util.getDrawable(ctx, 100, 95, 100);
                        i pointValue1 = new i(1, 100, drawable1);
                        pointValue1.a("-2");
                        yVals3.add(pointValue1);
                    }
                    for (int i = 0; i < values.size(); i++) {
                        Drawable drawable = util.getDrawable(ctx, 100, 95, 100);
                        i pointValue;
                        if (values.size() == 1) {
                            pointValue = new i(2, 100, drawable);
                        } else {
                            pointValue = new i(i, 100, drawable);
                        }
                        pointValue.a("-2");
                        yVals3.add(pointValue);
                    }
                    util.addData2(mLineChart, "", 0, yVals3, 1);
                    break;
                case 4:
                    // Weight draws a single series and no third series. Its icons come from the
                    // owner's resources rather than MpLineChartUtil.getDrawable.
                    for (int i = 0; i < values.size(); i++) {
                        Drawable drawable = FragmentNavigator.getInstance().getOwner().getResources().getDrawable(R.drawable.ic_chart_normol);
                        // Weight points are coloured by the BMI at the same index: below 18.5 is
                        // low, above 23.9 is high, and anything else, or no BMI, is normal.
                        if (values2.get(i) != null) {
                            if (values2.get(i) < 18.5) {
                                drawable = FragmentNavigator.getInstance().getOwner().getResources().getDrawable(R.drawable.ic_chart_low);
                            } else if (values2.get(i) > 23.9) {
                                drawable = FragmentNavigator.getInstance().getOwner().getResources().getDrawable(R.drawable.ic_chart_high);
                            }
                        }
                        // x is 2 for a lone reading, matching the two padded labels, and the
                        // reading's index otherwise.
                        i pointValue = new i(values.size() == 1 ? 2 : i, values.get(i), drawable);
                        pointValue.a("体重");
                        yVals1.add(pointValue);
                    }
                    util.setData(mLineChart, "", Color.WHITE, yVals1, 1);
                    break;
            }
            // Redraws once all series are in place.
            mLineChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the header from the "oldmenInfo" preference, skipping when it is null, empty or the
     * text "null". Age comes from the birth date read out of the ID number, and the avatar from
     * the host's get_me result. initView must have run so the static views exist.
     */
    public void setName() {
        String json = PreferenceUtil.getInstance().getString("oldmenInfo", "");
        if (json != null && !json.equals("") && !json.equals("null")) {
            PeopleInfoApp app = (PeopleInfoApp) JsonUtils.jsonToBean(json, PeopleInfoApp.class);
            String birthDay = IdcardUtils.getBirthByIdCard(app.getPpl_IDnumber());
            int age = IdcardUtils.getAgeByBirthDay(birthDay);
            tv_info_name.setText("" + app.getPpl_name());
            tv_info_age.setText(age + "岁");
            AvatarUtil.showAvatar(img_info_icon, HostInterfaceManager.getHostApplicationItf().get_me());
        }
    }

    /**
     * Shows the value after the literal prefix "BMI>", written as a plain int, so 22 reads
     * "BMI>22".
     */
    public void setBMI(int bmi) {
        tv_info_bmi.setText("BMI>" + bmi);

    }

}
