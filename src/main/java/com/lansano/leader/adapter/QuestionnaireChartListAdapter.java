/*
 * Shows one chart card per questionnaire question, picking a bar or pie card by the question's
 * type string, with a numbered title and the option descriptions listed under the chart.
 * setQuestionnaires swaps in the list and redraws. Each bind restyles the chart, builds fresh
 * chart data from the question's statistical values and hands the option labels to the holder's
 * own option adapter. Bar data and the bar axis formatter both test holdsFractions, while pie
 * values are always turned into percentages of their total.
 */
package com.lansano.leader.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.lansano.leader.common.session.ChartColors;
import com.lansano.leader.entity.QuestionnaireDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class QuestionnaireChartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //    打分题  用柱状图
    //    选择题  用饼图

    private LayoutInflater inflater;
    /**
     * Null until setQuestionnaires is first called; getItemCount reports 0 until then, so no bind
     * reads it.
     */
    private List<QuestionnaireDetail> questionnaires;
    private Context context;

    /**
     * The context is kept for the layout managers that the holders create for their option lists.
     */
    public QuestionnaireChartListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets a bar chart card and type 2 a pie chart card; any other type leaves holder
        // null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_questionnaire_bar_chart, parent, false);
            holder = new BarChartViewHolder(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_questionnaire_pie_chart, parent, false);
            holder = new PieChartViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Titles are numbered from 1, so position 0 shows as "1." before the question text.
        if (holder instanceof BarChartViewHolder) {
            ((BarChartViewHolder) holder).questionnaireTitleTv.setText((position + 1) + "." + questionnaires.get
                    (position).getQuestionContent());
            // Styling runs before setData on every bind, since a recycled holder may still carry
            // the axis formatter chosen for another question.
            styleBarChart(((BarChartViewHolder) holder).questionnaireChartBc, position);
            ((BarChartViewHolder) holder).questionnaireChartBc.setData(createBarData(position));
            ((BarChartViewHolder) holder).questionnaireChartBc.invalidate();

            ((BarChartViewHolder) holder).optionAdapter.setOptions(getOptionLabels(position));
        } else if (holder instanceof PieChartViewHolder) {
            ((PieChartViewHolder) holder).questionnaireTitleTv.setText((position + 1) + "." + questionnaires.get
                    (position).getQuestionContent());
            stylePieChart(((PieChartViewHolder) holder).questionnaireChartPc);
            ((PieChartViewHolder) holder).questionnaireChartPc.setData(createPieData(position));
            ((PieChartViewHolder) holder).questionnaireChartPc.invalidate();

            ((PieChartViewHolder) holder).optionAdapter.setOptions(getOptionLabels(position));

        }
    }

    /**
     * Collects each statistical entry's option description in order, so label i lines up with bar
     * i + 1 or with colour index i used by the charts.
     */
    private List<String> getOptionLabels(int position) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < questionnaires.get(position).getStatistical().size(); i++) {
            labels.add(questionnaires.get(position).getStatistical().get(i).getOptionsDescribe());
        }
        return labels;
    }

    /**
     * The list is shown as given and the whole adapter is redrawn; a null list makes getItemCount
     * report 0.
     */
    public void setQuestionnaires(List<QuestionnaireDetail> questionnaires) {
        this.questionnaires = questionnaires;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        QuestionnaireDetail questionnaireDetail = questionnaires.get(position);
        // Only these two type strings map to a card layout; any other falls back to the default
        // type 0.
        if (questionnaireDetail.getQuestionTypes().equals("打分题")) {
            return 1;
        } else if (questionnaireDetail.getQuestionTypes().equals("选择题")) {
            return 2;
        }

        return super.getItemViewType(position);
    }

    /**
     * A fixed look shared by all pie cards: touch off, no description or legend, and values shown
     * as percentages.
     */
    private void stylePieChart(PieChart pieChart) {
        pieChart.setDrawEntryLabels(true);
        pieChart.setUsePercentValues(true);
        pieChart.setDescription(null);
        pieChart.setTouchEnabled(false);
        pieChart.setEntryLabelTextSize(10f);

        // Runs on each bind, so the slices animate in again whenever a card is rebound.
        pieChart.animateXY(1500, 1500);

        // This later call wins, so slice labels are hidden and only the values are drawn.
        pieChart.setDrawEntryLabels(false);

        // Left and right offsets of 30 leave room for the values that createPieData places outside
        // the slices.
        pieChart.setExtraOffsets(30, 0, 30, 0);

        // The hole takes 60% of the radius, with a transparent ring out to 61%, a thin band around
        // it.
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(61f);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
    }

    //饼图数据
    private PieData createPieData(int position) {
        List<PieEntry> pieEntries = new ArrayList<>();
        // The colour of each slice's option, as its row in the option list shows it.
        List<Integer> colors = new ArrayList<>();
        List<QuestionnaireDetail.StatisticalBean> statistical = questionnaires.get(position).getStatistical();
        // Sum of all counts; each slice value is its count as a percentage of this sum.
        float total = 0;
        for (int i = 0; i < statistical.size(); i++) {
            total += statistical.get(i).getStisNum();
        }

        for (int i = 0; i < statistical.size(); i++) {
            // Options with a count of 0 get no slice, yet the colour still comes from the option's
            // own index i. Example: counts 3, 0, 1 give a total of 4 and slices of 75 in colour 0
            // and 25 in colour 2. The division only runs for a nonzero count, so the total is then
            // above 0.
            if (statistical.get(i).getStisNum() != 0) {
                float value = 100 * (statistical.get(i).getStisNum() / total);
                pieEntries.add(new PieEntry(value, statistical.get(i).getOptionsDescribe()));
                // ChartColors.colors needs an entry for each option index.
                colors.add(ChartColors.colors[i]);
            }
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntries, questionnaires.get(position).getQuestionState());
        pieDataSet.setValueFormatter(new PercentFormatter());
        pieDataSet.setValueTextSize(14f);
        pieDataSet.setValueTextColor(Color.BLACK);
        pieDataSet.setColors(colors);
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setValueLinePart1OffsetPercentage(60f);
        pieDataSet.setValueLinePart1Length(0.2f);
        pieDataSet.setValueLinePart2Length(0.6f);
        pieDataSet.setValueLineColor(Color.parseColor("#999999"));
        // Values are drawn outside their slices at the end of a grey two-part line, which is why
        // stylePieChart adds side offsets.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        return new PieData(pieDataSet);
    }

    class PieChartViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.questionnaire_title_tv)
        TextView questionnaireTitleTv;
        @Bind(R.id.questionnaire_chart_pc)
        PieChart questionnaireChartPc;
        @Bind(R.id.option_list_rv)
        RecyclerView optionListRv;


        /**
         * Each holder owns its option adapter and layout manager, made once in the constructor;
         * binds only swap the options it shows.
         */
        private ChartOptionListAdapter optionAdapter;

        PieChartViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

            optionAdapter = new ChartOptionListAdapter();
            optionListRv.setLayoutManager(new LinearLayoutManager(context));
            optionListRv.setAdapter(optionAdapter);
        }
    }

    private void styleBarChart(BarChart barChart, int position) {

        barChart.setDescription(null);
        barChart.setTouchEnabled(false);

        //x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setTextSize(10f);
        //间隔
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Every x label is formatted as an empty string, so the axis shows no text under the bars;
        // granularity 1 keeps one step per bar.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        // Both axes start at 0 so bars rise from a zero baseline; the right axis is then turned
        // off, leaving only the left one.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        barChart.animateY(1500);

        // Whole numbers with thousands grouping, used for the percent labels on the left axis.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");

        // A row whose values are all below 1 holds fractions. createBarData applies the same test
        // and scales those values by 100, so the two tests must stay in step.
        if (holdsFractions(questionnaires.get(position).getStatistical())) {
            leftAxis.setValueFormatter(new PercentFormatter(decimalFormat));
        } else {
            leftAxis.setValueFormatter(new DefaultAxisValueFormatter(0));
        }

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
    }

    //柱状图数据
    private BarData createBarData(int position) {

        List<BarEntry> barEntries = new ArrayList<>();
        List<QuestionnaireDetail.StatisticalBean> statistical = questionnaires.get(position).getStatistical();
        BarData barData;
        // Example: a fraction of 0.25 becomes a bar of height 25, labelled 25%. A row with a count
        // of 1 or more is plotted unchanged. Bars sit at x = 1, 2, 3 and so on.
        if (holdsFractions(statistical)) {
            for (int i = 0; i < statistical.size(); i++) {
                barEntries.add(new BarEntry(i + 1, (statistical.get(i).getStisNum()) * 100));
            }

            BarDataSet barDataSet = new BarDataSet(barEntries, questionnaires.get(position).getQuestionState());
            // Bar i + 1 takes colour i from ChartColors.colors; the data set cycles the colours if
            // there are fewer colours than bars.
            barDataSet.setColors(ChartColors.colors);
            barDataSet.setValueFormatter(new PercentFormatter());

            barData = new BarData(barDataSet);
            // With bars 1 apart on x, a width of 0.3 leaves a gap of 0.7 between neighbours.
            barData.setBarWidth(0.3f);
            barData.setValueTextSize(9f);
        } else {
            for (int i = 0; i < statistical.size(); i++) {
                barEntries.add(new BarEntry(i + 1, statistical.get(i).getStisNum()));
            }

            BarDataSet barDataSet = new BarDataSet(barEntries, questionnaires.get(position).getQuestionState());
            // Counts are drawn with the data set's default value labels, not as percentages.
            barDataSet.setColors(ChartColors.colors);

            barData = new BarData(barDataSet);
            barData.setBarWidth(0.3f);
            barData.setValueTextSize(8f);
        }


        return barData;
    }

    /** True when every value is below 1, so the row holds fractions and not counts. */
    private static boolean holdsFractions(List<QuestionnaireDetail.StatisticalBean> statistical) {
        // An empty list finds no value of 1 or more and returns true, taking the fraction branch
        // with no bars. Example: 0.2 and 0.5 give true, while 0.2 and 1 give false, as exactly 1
        // counts as a count.
        for (QuestionnaireDetail.StatisticalBean bean : statistical) {
            if (bean.getStisNum() >= 1) {
                return false;
            }
        }
        return true;
    }

    class BarChartViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.questionnaire_title_tv)
        TextView questionnaireTitleTv;
        @Bind(R.id.questionnaire_chart_bc)
        BarChart questionnaireChartBc;
        @Bind(R.id.option_list_rv)
        RecyclerView optionListRv;


        private ChartOptionListAdapter optionAdapter;

        BarChartViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

            optionAdapter = new ChartOptionListAdapter();
            optionListRv.setLayoutManager(new LinearLayoutManager(context));
            optionListRv.setAdapter(optionAdapter);
        }
    }


    @Override
    public int getItemCount() {
        return questionnaires == null ? 0 : questionnaires.size();
    }
}
