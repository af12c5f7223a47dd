/*
 * Checks the attendance and evaluation completion-rate pages of the main screen by logging in,
 * waiting until a page's list has rows, then comparing its columns as bracketed strings and
 * tapping rows to see which screen opens next. For the principal account, row 0 is a school
 * summary and each further row is a college that opens a screen of its majors. For the dean
 * account, the rows are its own college's summary and majors, and taps open nothing.
 */
package com.lansano.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansano.leader.activity.Main2Activity;
import com.lansano.leader.adapter.StudentStatisticsAdapter;
import com.lansano.leader.entity.StudentStatisticsBean;
import com.lansano.leader.fragment.AttendanceRateFragment;
import com.lansano.leader.fragment.EvaluateRateFragment;

import org.junit.Test;

import java.util.ArrayList;

import leader.zidian.com.leaderandroid.R;

/**
 * Jobs 6 and 7: attendance and evaluation completion rates, for the school and for role 7.
 */
public class StudentBehaviorTest extends AppTestSupport {

    /**
     * Waits first for the fragment to exist and then for its adapter to hold rows, so callers
     * never read a list that is still empty. The list is looked up only once, after the first
     * wait.
     */
    private static RecyclerView loadedList(Main2Activity main, Class<? extends Fragment> page) throws Exception {
        await(() -> fragment(main, page) != null);
        final RecyclerView list = fragment(main, page).getView().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String names(Activity activity) {
        return texts(activity.findViewById(R.id.recycler_view), R.id.college_name_tv).toString();
    }

    @Test
    public void attendanceRatesListCollegesWithLessonsAndOpenTheirMajors() throws Exception {
        Main2Activity main = loginAs("principal", "123456", 1);
        RecyclerView list = loadedList(main, AttendanceRateFragment.class);
        // 303/360 is 84.17%, shown to one decimal as 84.2%.
        assertEquals("[全校平均课程出勤率, 信息工程学院, 经济管理学院]", texts(list, R.id.college_name_tv).toString());
        assertEquals("303/360  84.2%", texts(list, R.id.attendance_rate_tv).get(0));

        // 经济管理学院 comes after 艺术设计学院, which has no lessons and gets no row.
        click(rows(list).get(2));
        Activity college = next(main);
        assertEquals("经济管理学院", ((AppCompatActivity) college).getSupportActionBar().getTitle());
        assertEquals("[学院平均出勤率, 会计, 市场营销]", names(college));
        // The college row is the sum of its majors: 90+45 attended out of 100+60 due gives
        // 135/160, which is 84.375% and shows as 84.4%.
        assertEquals("[135/160  84.4%, 90/100  90.0%, 45/60  75.0%]",
                texts(college.findViewById(R.id.recycler_view), R.id.attendance_rate_tv).toString());

        // A row tapped after the rows change, before the next layout, opens nothing.
        View stale = rows(list).get(1);
        ((StudentStatisticsAdapter) list.getAdapter()).setItems(new ArrayList<StudentStatisticsBean>());
        // The old row view is clicked directly, with no layout in between, so it still holds the
        // position it had before the list was emptied.
        stale.performClick();
        assertNull(nextName(main));
    }

    @Test
    public void evaluationRatesListCollegesAndOpenTheirMajors() throws Exception {
        Main2Activity main = loginAs("principal", "123456", 1);
        RecyclerView list = loadedList(main, EvaluateRateFragment.class);
        assertEquals("[全校平均评教完成率, 信息工程学院, 艺术设计学院, 经济管理学院]",
                texts(list, R.id.college_name_tv).toString());
        assertEquals("118/155  76.1%", texts(list, R.id.attendance_rate_tv).get(0));

        // Row 2 here is 艺术设计学院, which has a row on this page but not on the attendance page.
        click(rows(list).get(2));
        Activity college = next(main);
        assertEquals("[艺术设计学院, 视觉传达设计]", names(college));
        // Row 1 is the first major below the summary row; 6/15 is exactly 40.0%.
        assertEquals("6/15  40.0%", texts(college.findViewById(R.id.recycler_view), R.id.attendance_rate_tv).get(1));
    }

    @Test
    public void roleSevenSeesTheMajorsOfItsOwnCollegeAndOpensNothing() throws Exception {
        Main2Activity main = loginAs("dean", "123456", 1);
        RecyclerView attendance = loadedList(main, AttendanceRateFragment.class);
        // The first row is the college average and the rest are majors, with no school row above
        // them.
        assertEquals("[学院平均出勤率, 软件技术, 计算机网络技术]", texts(attendance, R.id.college_name_tv).toString());
        click(rows(attendance).get(1));
        assertNull(nextName(main));

        RecyclerView evaluation = loadedList(main, EvaluateRateFragment.class);
        assertEquals("[学院平均教评完成率, 软件技术, 计算机网络技术, 物联网应用技术]",
                texts(evaluation, R.id.college_name_tv).toString());
        // Row 3 shows this text in place of a count and a rate.
        assertEquals("暂无评价数据", texts(evaluation, R.id.attendance_rate_tv).get(3));
        click(rows(evaluation).get(1));
        assertNull(nextName(main));
    }
}
