/*
 * Checks the evaluation tab of the main screen and the separate tab screen: the supervisor,
 * colleague and student pages inside a ViewPager, their bar and line charts, the college spinner,
 * and the sub-index screens that a tap opens. The helpers reach a page through the pager's adapter
 * and wait until its list has rows, because the rows fill in only after the view exists. The
 * principal account can switch to one college and back to the whole school, while the dean account
 * sees only its own college and the selector is hidden. The last test also covers pages whose
 * views are dropped and whose fragments are recreated.
 */
package com.lansano.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansano.leader.activity.ColleagueEvaTwoIndexActivity;
import com.lansano.leader.activity.ColleagueEvaluationActivity;
import com.lansano.leader.activity.Main2Activity;
import com.lansano.leader.activity.StudentEvaTwoIndexActivity;
import com.lansano.leader.adapter.ColleagueEvaAdapter;
import com.lansano.leader.entity.ColleagueEvaluate;
import com.lansano.leader.fragment.TeachingQualityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import leader.zidian.com.leaderandroid.R;

/**
 * Jobs 8, 9 and 16: supervisor, colleague and student evaluations, and their tab screen.
 */
public class TeachingQualityTest extends AppTestSupport {

    /** The page's view once its list has rows. */
    private static View page(ViewPager pager, int position, int listId) throws Exception {
        // The wait in the other overload can end only if the app's adapter returns the same
        // fragment instance the pager attached, because a fresh instance would never get a view.
        return page(((FragmentPagerAdapter) pager.getAdapter()).getItem(position), listId);
    }

    private static View page(final Fragment fragment, int listId) throws Exception {
        // Both checks sit inside the lambda because the view is null until the fragment is created
        // and the adapter count stays zero until its rows are set.
        await(() -> fragment.getView() != null
                && ((RecyclerView) fragment.getView().findViewById(listId)).getAdapter().getItemCount() > 0);
        return fragment.getView();
    }

    private static ViewPager pagerOfTab(Main2Activity main) throws Exception {
        // Child 1 of the bottom bar is the evaluation tab. The fragment is looked up again after
        // the wait because it may not exist before the click.
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        await(() -> fragment(main, TeachingQualityFragment.class).getView() != null);
        return fragment(main, TeachingQualityFragment.class).getView().findViewById(R.id.vp_custom_service);
    }

    /** Selects a spinner entry and waits for the list to show other scores. */
    private static void select(View page, int position, RecyclerView list, int scoreId) throws Exception {
        // The scores are kept as one string, so the wait ends on any change, whatever the new
        // values are.
        final String before = texts(list, scoreId).toString();
        ((Spinner) page.findViewById(R.id.college_select_sp)).setSelection(position);
        await(() -> !texts(list, scoreId).toString().equals(before));
        // The spinner may report the same choice twice: let a second load land before going on.
        for (int i = 0; i < 30; i++) {
            idle(10);
            Thread.sleep(10);
        }
    }

    @Test
    public void supervisorAndColleagueEvaluationsShowScoresPerIndexAndOpenTheSubIndexes() throws Exception {
        Main2Activity main = loginAs("principal", "123456", 1);
        ViewPager pager = pagerOfTab(main);
        View supervisor = page(pager, 0, R.id.teacher_eva_detail_list_rv);
        RecyclerView list = supervisor.findViewById(R.id.teacher_eva_detail_list_rv);
        List<View> rows = rows(list);
        // Row 0 holds the bar chart with one bar per one-level index, so the index rows start at 1
        // and the chart's 4.45 and 3.7 belong to rows 1 and 2.
        assertEquals("[4.45, 3.7]", values((BarChart) rows.get(0).findViewById(R.id.colleague_bar_chart)));
        assertEquals("[师德师风, 专业能力]", texts(list, R.id.evaluate_type).toString());
        assertEquals("为人师表、团队协作", text(rows.get(1), R.id.evaluate_tag));
        assertEquals("4.45", text(rows.get(1), R.id.evaluate_scored));

        select(supervisor, 3, list, R.id.evaluate_scored);
        assertEquals("4.30", text(rows(list).get(1), R.id.evaluate_scored));
        // Tapping school_select_tv returns from the chosen college to the whole school, so the
        // first index goes back from 4.30 to 4.45.
        click(supervisor.findViewById(R.id.school_select_tv));
        await(() -> text(rows(list).get(1), R.id.evaluate_scored).equals("4.45"));

        // Row 2 is 专业能力. Its chart value 3.7 shows as 3.70 on the detail screen, and its sub-index
        // bars 4.0 and 3.4 average to (4.0+3.4)/2 = 3.7.
        click(rows(list).get(2));
        ColleagueEvaTwoIndexActivity detail = next(main);
        assertEquals("专业能力", detail.getSupportActionBar().getTitle());
        assertEquals("3.70", text(detail.getWindow().getDecorView(), R.id.index_score_tv));
        assertEquals("[4.0, 3.4]", values((BarChart) detail.findViewById(R.id.colleague_two_index_bar_chart)));
        assertEquals("[课程设计, 科研能力]", texts(detail.findViewById(R.id.eva_tag_rv), R.id.option_describe_tv).toString());

        View colleague = page(pager, 1, R.id.teacher_eva_detail_list_rv);
        RecyclerView colleagues = colleague.findViewById(R.id.teacher_eva_detail_list_rv);
        assertEquals("师德师风", text(rows(colleagues).get(1), R.id.evaluate_type));
        // An index without sub-indexes gets a row with no tag.
        ((ColleagueEvaAdapter) colleagues.getAdapter()).setEvaluations(new Gson().<List<ColleagueEvaluate>>fromJson(
                "[{oneIndexName: 教学效果, oneIndexScore: 4, twoIndexList: []}]",
                new TypeToken<List<ColleagueEvaluate>>() { }.getType()));
        // Row 0 is still the chart, so the single replacement evaluation lands at row 1, and its
        // tag is empty.
        assertEquals("", text(rows(colleagues).get(1), R.id.evaluate_tag));
    }

    @Test
    public void studentEvaluationsShowACardPerIndexAndAMonthlyLineForASubIndex() throws Exception {
        Main2Activity main = loginAs("principal", "123456", 1);
        // Page 2 is the student page, which uses its own list id with one card per one-level
        // index.
        View student = page(pagerOfTab(main), 2, R.id.student_eva_rv);
        RecyclerView cards = student.findViewById(R.id.student_eva_rv);
        assertEquals("[教学态度, 教学方法]", texts(cards, R.id.student_eva_title_tv).toString());
        View first = rows(cards).get(0);
        // Each card has its own bar chart and option list, so they are looked up inside the card
        // rather than on the page.
        assertEquals("[4.2, 4.4]", values((BarChart) first.findViewById(R.id.student_eva_chart_bc)));
        assertEquals("[备课充分, 关爱学生]", texts(first.findViewById(R.id.option_list_rv), R.id.option_describe_tv).toString());

        // 信息工程学院 (id 11): the college's own scores and months.
        ((Spinner) student.findViewById(R.id.college_select_sp)).setSelection(1);
        // The wait keys on the new chart values rather than on a delay: the whole school shows
        // [4.2, 4.4] and college 11 shows [4.4, 4.6].
        await(() -> values((BarChart) rows(cards).get(0).findViewById(R.id.student_eva_chart_bc)).equals("[4.4, 4.6]"));
        click(rows(rows(cards).get(0).findViewById(R.id.option_list_rv)).get(0));
        final StudentEvaTwoIndexActivity months = next(main);
        assertEquals("备课充分", months.getSupportActionBar().getTitle());
        final LineChart line = months.findViewById(R.id.student_two_index_line_chart);
        // The line data is set only after the months load, so it is awaited before its values are
        // read.
        await(() -> line.getData() != null);
        assertEquals("[0.0, 4.2, 4.6, 4.4]", values(line));
        // The labels come from the chart's own x-axis formatter, which turns position 1 into the
        // month 2026-09.
        assertEquals("2026-09", line.getXAxis().getValueFormatter().getFormattedValue(1, line.getXAxis()));
    }

    @Test
    public void roleSevenEvaluationsAreOfItsOwnCollegeWithoutASelector() throws Exception {
        Main2Activity main = loginAs("dean", "123456", 1);
        ViewPager pager = pagerOfTab(main);
        View student = page(pager, 2, R.id.student_eva_rv);
        // select_ll holds the selector. The dean account's student scores, [4.4, 4.6], match
        // college 11 in the test above.
        assertVisible(false, student.findViewById(R.id.select_ll));
        assertEquals("[4.4, 4.6]", values((BarChart) rows(student.findViewById(R.id.student_eva_rv)).get(0)
                .findViewById(R.id.student_eva_chart_bc)));
        View supervisor = page(pager, 0, R.id.teacher_eva_detail_list_rv);
        assertVisible(false, supervisor.findViewById(R.id.select_ll));
    }

    @Test
    public void evaluationTabScreenHoldsTheThreePagesUnderTabs() throws Exception {
        loginAs("principal", "123456", 1);
        ActivityController<ColleagueEvaluationActivity> controller =
                Robolectric.buildActivity(ColleagueEvaluationActivity.class).setup();
        ColleagueEvaluationActivity screen = controller.get();
        TabLayout tabs = screen.findViewById(R.id.tl_custom_service);
        assertEquals(3, tabs.getTabCount());
        assertEquals("督导评价", tabs.getTabAt(0).getText());
        assertEquals("学生评价", tabs.getTabAt(2).getText());
        // The title display flag is cleared, so the action bar shows no title text.
        assertEquals(0, screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        ViewPager pager = screen.findViewById(R.id.vp_custom_service);
        page(pager, 0, R.id.teacher_eva_detail_list_rv);

        // A page whose view was dropped off screen loads its evaluations again when it comes back.
        pager.setCurrentItem(2, false);
        idle(10);
        pager.setCurrentItem(0, false);
        page(pager, 0, R.id.teacher_eva_detail_list_rv);

        // A page that the system recreates still knows which evaluations it shows.
        screen = controller.recreate().get();
        // FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager
        // id>:<position>, so this finds the restored page 0 rather than asking the new adapter for
        // one.
        page(screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_custom_service + ":0"),
                R.id.teacher_eva_detail_list_rv);

        // The action bar's navigation button finishes the screen.
        click(navigationButton(screen));
        assertTrue(screen.isFinishing());
    }
}
