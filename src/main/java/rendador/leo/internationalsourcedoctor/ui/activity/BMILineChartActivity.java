/*
 * Shows one exam indicator as a line chart, or as a list instead, using a bean passed in the
 * launching intent. initView reads the "isAll" extra to pick either an AlldataBean or an
 * AbndataBean and fills the titles from it. It then either hands the bean's value list to a
 * RecyclerView, or fills three parallel lists (points, x-axis labels, circle colours) and builds
 * the chart from them. A multi-point series is parsed from the bean's lines; without lines, a
 * single point comes from its own value and state name.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean.DataBeanX.AbndataBean;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean.DataBeanX.AlldataBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.ExamReportDetailZYAdapter;

public class BMILineChartActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.line_chart_bmi_chart)
    LineChart lineChartBmiChart;
    @BindView(R.id.tv_line_chart_title)
    TextView tvLineChartTitle;
    @BindView(R.id.tv_line_chart_desc)
    TextView tvLineChartDesc;
    @BindView(R.id.tv_status_under_cir)
    TextView tvStatusUnderCir;
    @BindView(R.id.tv_status_under_desc)
    TextView tvStatusUnderDesc;
    @BindView(R.id.tv_status_normal_cir)
    TextView tvStatusNormalCir;
    @BindView(R.id.tv_status_normal_desc)
    TextView tvStatusNormalDesc;
    @BindView(R.id.tv_status_tall_cir)
    TextView tvStatusTallCir;
    @BindView(R.id.tv_status_tall_desc)
    TextView tvStatusTallDesc;
    @BindView(R.id.rec_exam_result)
    RecyclerView recExamResult;
    @BindView(R.id.btn_bni_line_chart)
    Button btnBniLineChart;
    /**
     * entries, xValues and colors are parallel: index i in each holds the point, the axis label
     * and the circle colour for x = i. They must grow together for labels and colours to match
     * their points.
     */
    private List<Entry> entries;
    private ExamReportDetailZYAdapter examReportDetailZYAdapter;
    private String title;
    /**
     * Chooses which bean the later methods read: alldataBean when true, abndataBean when false.
     * Only the chosen one is non-null.
     */
    private boolean isAll;
    private AlldataBean alldataBean;
    private List<String> xValues;
    private List<Integer> colors;
    private AbndataBean abndataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmiline_chart);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The three lists must exist before initLineChart fills them, so they are created first. Each
     * branch then sets the titles and picks one of three displays. A value list means the list
     * view is shown with no chart. Non-null lines mean a multi-point chart. Otherwise a single
     * point is charted.
     */
    private void initView() {
        entries = new ArrayList<>();
        xValues = new ArrayList<>();
        colors = new ArrayList<>();
        Intent intent = getIntent();
        // A missing extra defaults to false, so the intent is then read as carrying an "adnData"
        // AbndataBean.
        isAll = intent.getBooleanExtra("isAll", false);
        if (isAll) {
            alldataBean = (AlldataBean) intent.getSerializableExtra("allData");
            title = alldataBean.getName();
            tvTopTitle.setText(title);
            tvLineChartTitle.setText(title);
            tvLineChartDesc.setText(alldataBean.getContent());
            // The value-list case is only checked for the all-data bean. An abnormal-data bean
            // always goes to the chart.
            if (alldataBean.getValuelist() != null) {
                setRecycler();
            } else {
                if (alldataBean.getLines() == null) {
                    initLineChart(false);
                } else {
                    initLineChart(true);
                }
            }
        } else {
            abndataBean = (AbndataBean) intent.getSerializableExtra("adnData");
            title = abndataBean.getName();
            tvTopTitle.setText(abndataBean.getName());
            tvLineChartTitle.setText(abndataBean.getName());
            tvLineChartDesc.setText(abndataBean.getContent());
            if (abndataBean.getLines() == null) {
                initLineChart(false);
            } else {
                initLineChart(true);
            }
        }

    }

    /**
     * Shows each entry of the bean's value list as a vertical row.
     */
    private void setRecycler() {
        examReportDetailZYAdapter = new ExamReportDetailZYAdapter(this, alldataBean.getValuelist());
        recExamResult.setLayoutManager(new LinearLayoutManager(this));
        recExamResult.setAdapter(examReportDetailZYAdapter);
        recExamResult.setHasFixedSize(true);
        recExamResult.setNestedScrollingEnabled(false);
    }

    /**
     * Rewrites the chart title as the stored title, a full-width colon, then the chosen bean's
     * value name.
     */
    private void initNormalValue() {
        if (isAll) {
            alldataBean.getStatename();
            tvLineChartTitle.setText(title + "：" + alldataBean.getValuename());
        } else {
            abndataBean.getStatename();
            tvLineChartTitle.setText(title + "：" + abndataBean.getValuename());
        }
    }

    /**
     * The chosen filler runs first, so the lists are complete before the data set and the axis
     * formatter read them. A failure in the single-point filler is caught here. Chart setup still
     * runs, with whatever was added.
     */
    private void initLineChart(boolean isLine) {
        if (isLine) {
            setData();
        } else {
            try {
                setSingleData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The series is labelled with the indicator title. Each circle takes the colour at the
        // same index in colors.
        LineDataSet decimationLine = new LineDataSet(entries, title);
        decimationLine.setDrawValues(true);
        decimationLine.setColor(Color.parseColor("#333333"));
        decimationLine.setCircleColors(colors);
        decimationLine.setDrawCircleHole(false);
        decimationLine.setDrawCircles(true);
        decimationLine.setLineWidth(0.5f);
        LineData data = new LineData(decimationLine);
        lineChartBmiChart.getAxisRight().setEnabled(false);

        XAxis xAxis = lineChartBmiChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(11);
        // Starting the axis at 0 keeps the first point, at x = 0, on the left edge.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 puts labels only at whole x values, which are the entry indices used
        // when filling the lists.
        xAxis.setGranularity(1);
        try {
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The axis value is truncated to an index. Indices from 1 to size-1 return
                    // their own label, and every other value returns the first label. With three
                    // labels, 2.0 gives xValues[2], while 0.0 and 3.0 both give xValues[0].
                    int index = (int) value;
                    if (index < xValues.size() && index > 0)
                    {
                        return xValues.get(index);
                    }else {
                        return xValues.get(0);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        lineChartBmiChart.setDragDecelerationFrictionCoef(0.9f);
        lineChartBmiChart.setPinchZoom(true);
        lineChartBmiChart.setData(data);
        lineChartBmiChart.animateX(1500);
    }

    /**
     * Each line is parsed into one point. The value is the text after the first "|", and the label
     * is the text between the first "-" and that "|". For example, "A-w3|23.1" gives label "w3"
     * and value 23.1. A value above the max bound is coloured tall, one below the min bound short,
     * and anything else, including values equal to a bound, normal.
     */
    private void setData() {
        if (isAll) {
            Log.e("666666", "setData: " + alldataBean.toString());
            try {
                for (int i = 0; i < alldataBean.getLines().size(); i++) {
                    // label between the first "-" and "|", value after "|"
                    int i1 = alldataBean.getLines().get(i).indexOf("|");
                    String substring = alldataBean.getLines().get(i).substring(i1 + 1);
                    // The parse happens before anything is added. A bad number ends the loop at
                    // that line, leaving all three lists aligned for the lines before it.
                    float parseFloat = Float.parseFloat(substring);
                    entries.add(new Entry(i, parseFloat));

                    int i3 = alldataBean.getLines().get(i).indexOf("-");
                    String substring2 = alldataBean.getLines().get(i).substring(i3 + 1, i1);
                    xValues.add(substring2);
                    if (Float.parseFloat(substring) > alldataBean.getMaxvalue()) {
                        colors.add(getResources().getColor(R.color.line_chart_tall));
                    } else if (Float.parseFloat(substring) < alldataBean.getMinvalue()) {
                        colors.add(getResources().getColor(R.color.line_chart_short));
                    } else {
                        colors.add(getResources().getColor(R.color.line_chart_normal));
                    }
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                for (int i = 0; i < abndataBean.getLines().size(); i++) {
                    // label between the first "-" and "|", value after "|"
                    int i1 = abndataBean.getLines().get(i).indexOf("|");
                    String substring = abndataBean.getLines().get(i).substring(i1 + 1);
                    float parseFloat = Float.parseFloat(substring);
                    entries.add(new Entry(i, parseFloat));

                    int i3 = abndataBean.getLines().get(i).indexOf("-");
                    String substring2 = abndataBean.getLines().get(i).substring(i3 + 1, i1);
                    xValues.add(substring2);
                    // The value is widened to double before it is compared with the bean's bounds.
                    double val = parseFloat;
                    if (val > abndataBean.getMaxvalue()) {
                        colors.add(getResources().getColor(R.color.line_chart_tall));
                    } else if (val < abndataBean.getMinvalue()) {
                        colors.add(getResources().getColor(R.color.line_chart_short));
                    } else {
                        colors.add(getResources().getColor(R.color.line_chart_normal));
                    }
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a one-point chart at x = 0 from the bean's value name, labelled with the current date
     * as "MM-dd". The colour comes from the state name. Null or any unmatched name gives normal,
     * and the two listed names give tall and short. A value name that is not a number throws
     * before any list changes, and initLineChart catches it.
     */
    private void setSingleData() {
        if (isAll) {
            Log.e("666666", "setData: " + alldataBean.toString());
            String substring = alldataBean.getValuename();
            float parseFloat = Float.parseFloat(substring);
            entries.add(new Entry(0, parseFloat));
            String date2String = Tools.getDate2String(System.currentTimeMillis(), "MM-dd");
            xValues.add(date2String);
            if (alldataBean.getStatename() == null) {
                colors.add(getResources().getColor(R.color.line_chart_normal));
            } else {
                switch (alldataBean.getStatename()) {
                    case "偏高":
                        colors.add(getResources().getColor(R.color.line_chart_tall));
                        break;
                    case "偏低":
                        colors.add(getResources().getColor(R.color.line_chart_short));
                        break;
                    default:
                        colors.add(getResources().getColor(R.color.line_chart_normal));
                        break;
                }
            }
        } else {
            String substring = abndataBean.getValuename();
            float parseFloat = Float.parseFloat(substring);
            entries.add(new Entry(0, parseFloat));
            String date2String = Tools.getDate2String(System.currentTimeMillis(), "MM-dd");
            xValues.add(date2String);
            if (abndataBean.getStatename() == null) {
                colors.add(getResources().getColor(R.color.line_chart_normal));
            } else {
                switch (abndataBean.getStatename()) {
                    case "偏高":
                        colors.add(getResources().getColor(R.color.line_chart_tall));
                        break;
                    case "偏低":
                        colors.add(getResources().getColor(R.color.line_chart_short));
                        break;
                    default:
                        colors.add(getResources().getColor(R.color.line_chart_normal));
                        break;
                }
            }
        }
    }

    /**
     * With isBaseOnWidth true, AutoSize scales this screen as if it were 375 dp wide.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * The back arrow acts like the system back key. The button opens HealthTalkListActivity with
     * no extras.
     */
    @OnClick({R.id.img_top_back, R.id.btn_bni_line_chart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.btn_bni_line_chart:
                Tools.jumpActivityAnimation(this, HealthTalkListActivity.class, null);
                break;
        }
    }
}
