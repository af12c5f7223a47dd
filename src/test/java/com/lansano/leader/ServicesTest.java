/*
 * Tests the customised-services tab, the questionnaire screens and an introduction screen against
 * the backend, most of them after logging in. Each screen fills its list from the server, so
 * loaded() waits for the first item before any check. Charts are read back as value lists and pie
 * labels, with the formatters and colours checked beside them. An empty questionnaire and a broken
 * token both end on the no-data view.
 */
package com.lansano.leader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.lansano.leader.activity.DataQuestionnaireActivity;
import com.lansano.leader.activity.EmploymentQualityActivity;
import com.lansano.leader.activity.EnrolAdaptationActivity;
import com.lansano.leader.activity.IntroductionActivity;
import com.lansano.leader.activity.Main2Activity;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.fragment.AddedFragment;
import com.lansano.leader.fragment.CustomizedServiceFragment;
import com.lansano.leader.fragment.NotAddedServiceFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

/**
 * Jobs 10, 11 and 12: the customised services, the questionnaires and the introductions.
 */
public class ServicesTest extends AppTestSupport {

    private static RecyclerView loaded(final Activity activity, int listId) throws Exception {
        final RecyclerView list = activity.findViewById(listId);
        // Waits until the list has at least one item from the server. It can still time out when
        // the answer never fills the list.
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String titles(RecyclerView list) {
        // Question titles in row order, with the number part of each title.
        return texts(list, R.id.questionnaire_title_tv).toString();
    }

    private static String slices(PieChart chart) {
        List<String> labels = new ArrayList<>();
        for (PieEntry entry : chart.getData().getDataSets().get(0).getEntries()) {
            // Each slice becomes its label and its value rounded to a whole number, so a value of
            // 33.4 gives "label 33".
            labels.add(entry.getLabel() + " " + Math.round(entry.getY()));
        }
        return labels.toString();
    }

    @Test
    public void servicesPagesShowNoBookedServiceAndTheTenTilesThatOpenTheirScreens() throws Exception {
        final Main2Activity main = loginAs("principal", "123456", 1);
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2));
        // The added-services fragment exists only after the tab is tapped and its pager has
        // created it.
        await(() -> fragment(main, AddedFragment.class) != null);
        // No service is booked, so the no-data view is visible.
        assertVisible(true, fragment(main, AddedFragment.class).getView().findViewById(R.id.no_data_view_ll));

        ViewPager pager = fragment(main, CustomizedServiceFragment.class).getView().findViewById(R.id.vp_custom_service);
        // Page 1's title reads 添加服务.
        assertEquals("添加服务", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        // The not-added fragment is created only after the pager moves to page 1.
        await(() -> fragment(main, NotAddedServiceFragment.class) != null);
        RecyclerView tiles = fragment(main, NotAddedServiceFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals("[入学适应性, 就业质量, 教育数据分析师培训, 排行榜, 课程评级, 社团活动, 学生成长, 教师发展, 生源质量, 其他]",
                texts(tiles, R.id.item_type_tv).toString());

        List<View> rows = rows(tiles);
        // Tiles 0 to 2 open their own screens. Each nextName consumes one start, so the checks
        // line up with the taps.
        click(rows.get(0));
        assertEquals("EnrolAdaptationActivity", nextName(main));
        click(rows.get(1));
        assertEquals("EmploymentQualityActivity", nextName(main));
        click(rows.get(2));
        assertEquals("DataQuestionnaireActivity", nextName(main));
        click(rows.get(3));
        IntroductionActivity introduction = next(main);
        // Tile 3 opens an introduction whose title and text are read from the ranking_list string.
        assertEquals("排行榜", introduction.getSupportActionBar().getTitle());
        assertEquals(introduction.getString(R.string.ranking_list),
                text(introduction.getWindow().getDecorView(), R.id.introduce_tv));
    }

    @Test
    public void questionnaireIsSortedWithBarsForRatingsAndPiesForChoices() throws Exception {
        loginAs("principal", "123456", 1);
        // The questionnaire screen is started directly, after the login has stored a session.
        EnrolAdaptationActivity screen = start(EnrolAdaptationActivity.class);
        RecyclerView list = loaded(screen, R.id.questionnaire_list_rv);
        // The titles are numbered from 1 in sorted order.
        assertEquals("[1.你对新生入学教育的满意度, 2.你对学校生活的适应程度, 3.你最希望学校加强哪方面的服务]", titles(list));
        List<View> rows = rows(list);

        BarChart rating = rows.get(0).findViewById(R.id.questionnaire_chart_bc);
        // The five rating values are percentages of the answers, one bar per score, and they add
        // up to 100.
        assertEquals("[0.0, 12.5, 12.5, 25.0, 50.0]", values(rating));
        BarDataSet set = rating.getData().getDataSets().get(0);
        // The value formatter shows 25 as "25%".
        assertEquals("25%", set.getValueFormatter().getFormattedValue(25f, set.getEntries().get(3), 0, null));
        assertEquals("[1分, 2分, 3分, 4分, 5分]",
                texts(rows.get(0).findViewById(R.id.option_list_rv), R.id.option_describe_tv).toString());

        // The rounded slices add up to 100: 33 + 50 + 17.
        assertEquals("[非常适应 33, 基本适应 50, 不适应 17]", slices(rows.get(1).findViewById(R.id.questionnaire_chart_pc)));
        // An option nobody chose gets no slice, but stays in the option list; each slice keeps
        // the colour of its option's swatch.
        PieChart services = rows.get(2).findViewById(R.id.questionnaire_chart_pc);
        // Four options but three slices, because the option nobody chose is dropped from the pie.
        assertEquals("[食堂餐饮 20, 学业辅导 60, 心理咨询 20]", slices(services));
        List<View> options = rows(rows.get(2).findViewById(R.id.option_list_rv));
        assertEquals(4, options.size());
        List<Integer> swatches = new ArrayList<>();
        List<Integer> sliceColors = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The unchosen option is option row 0 here, so option row i+1 is compared with slice
            // i.
            swatches.add(((ColorDrawable) options.get(i + 1).findViewById(R.id.option_color_iv).getBackground()).getColor());
            sliceColors.add(services.getData().getDataSets().get(0).getColor(i));
        }
        // The swatch colours and the slice colours must match in order.
        assertEquals(swatches, sliceColors);
    }

    @Test
    public void dataAnalystQuestionnaireIsSortedByNumber() throws Exception {
        loginAs("principal", "123456", 1);
        DataQuestionnaireActivity screen = start(DataQuestionnaireActivity.class);
        RecyclerView list = loaded(screen, R.id.questionnaire_list_rv);
        assertEquals("[1.你参加培训的方式, 2.培训内容的实用性]", titles(list));
        // Row 1's bars, in percent, with zeros kept for scores that nobody gave.
        assertEquals("[0.0, 0.0, 25.0, 25.0, 50.0]", values((BarChart) rows(list).get(1).findViewById(R.id.questionnaire_chart_bc)));
    }

    @Test
    public void employmentQualityPlotsCountsUnchangedAndFractionsAsPercentages() throws Exception {
        // No login comes first, so this screen loads without a stored session.
        EmploymentQualityActivity screen = start(EmploymentQualityActivity.class);
        RecyclerView list = loaded(screen, R.id.employment_eva_list_rv);
        assertEquals("[1.毕业半年内的去向, 2.对目前工作的满意度, 3.对学校就业指导的评分（人数）]", titles(list));
        List<View> rows = rows(list);
        BarChart fractions = rows.get(1).findViewById(R.id.questionnaire_chart_bc);
        assertEquals("[5.0, 10.0, 25.0, 35.0, 25.0]", values(fractions));
        // Fractions are plotted as percentages, and the left axis labels 35 as "35%".
        assertEquals("35%", fractions.getAxisLeft().getValueFormatter().getFormattedValue(35f, fractions.getAxisLeft()));
        BarChart counts = rows.get(2).findViewById(R.id.questionnaire_chart_bc);
        // No one gave 1分: a first count of 0 still leaves the row as counts.
        assertEquals("[0.0, 8.0, 20.0, 41.0, 33.0]", values(counts));
        // The counts' axis shows plain numbers, so 41 stays "41".
        assertEquals("41", counts.getAxisLeft().getValueFormatter().getFormattedValue(41f, counts.getAxisLeft()));
    }

    @Test
    public void anEmptyQuestionnaireOrABackendErrorShowsTheNoDataView() throws Exception {
        // This account's school has no questionnaire data, so the no-data view appears.
        loginAs("jiangnan", "654321", 3);
        final Activity empty = start(EnrolAdaptationActivity.class);
        await(() -> empty.findViewById(R.id.no_data_view_ll).getVisibility() == View.VISIBLE);

        // A token the server does not accept makes the request fail. The screen then shows the
        // no-data view and leaves its list empty.
        UserPrefs.setToken("expired");
        final Activity failed = start(DataQuestionnaireActivity.class);
        await(() -> failed.findViewById(R.id.no_data_view_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.questionnaire_list_rv)).getAdapter().getItemCount());
    }
}
