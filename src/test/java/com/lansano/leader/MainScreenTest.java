/*
 * Tests the main screen's bottom tabs and the 我的 tab after a real login. The tab bar's children
 * are reached by position, and the shown fragment is found with fragment() on each check. The 我的
 * tests follow its rows into other screens, through the logout popup, and through the back-press
 * exit, checking UserPrefs along the way.
 */
package com.lansano.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansano.leader.activity.AboutActivity;
import com.lansano.leader.activity.Main2Activity;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.fragment.CustomizedServiceFragment;
import com.lansano.leader.fragment.MineFragment;
import com.lansano.leader.fragment.StudentBehaviorFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

/**
 * Jobs 5 and 13: the main screen's tabs and the 我的 tab, with logout and the double back press.
 */
public class MainScreenTest extends AppTestSupport {

    private static List<String> tabTitles(ViewGroup bar) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each bar child wraps a group whose second child is the title TextView; a different
            // tab layout breaks this.
            ViewGroup tab = (ViewGroup) ((ViewGroup) bar.getChildAt(i)).getChildAt(0);
            titles.add(((TextView) tab.getChildAt(1)).getText().toString());
        }
        return titles;
    }

    private static MineFragment openMine(Main2Activity main) {
        // Child 3 is the 我的 tab; the idle lets the fragment transaction run before the search.
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        idle(10);
        return fragment(main, MineFragment.class);
    }

    @Test
    public void aTabShowsItsFragmentAndHidesTheLast() throws Exception {
        Main2Activity main = loginAs("principal", "123456", 1);
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        assertEquals("[学生行为, 教学质量, 定制服务, 我的]", tabTitles(bar).toString());
        // The first tab's fragment is shown at start while the others already exist, hidden.
        assertFalse(fragment(main, StudentBehaviorFragment.class).isHidden());
        assertTrue(fragment(main, CustomizedServiceFragment.class).isHidden());
        click(bar.getChildAt(2));
        idle(10);
        assertFalse(fragment(main, CustomizedServiceFragment.class).isHidden());
        assertTrue(fragment(main, StudentBehaviorFragment.class).isHidden());
        // Selection moves with the tap: tab 2 becomes selected and tab 0 no longer is.
        assertTrue(bar.getChildAt(2).isSelected() && !bar.getChildAt(0).isSelected());
    }

    @Test
    public void mineShowsTheLeaderAndItsRows() throws Exception {
        Main2Activity main = loginAs("principal", "123456", 1);
        View mine = openMine(main).getView();
        assertEquals("王校长", text(mine, R.id.tv_name));
        assertEquals("学校1", text(mine, R.id.tv_school));
        click(mine.findViewById(R.id.ll_password));
        assertEquals("ChangePasswordActivity", nextName(main));
        click(mine.findViewById(R.id.ll_feedback));
        // The feedback row starts no activity.
        assertNull(nextName(main));
        click(mine.findViewById(R.id.ll_about));
        AboutActivity about = next(main);
        // The about screen shows 版本 1.0.
        assertEquals("版本 1.0", text(about.getWindow().getDecorView(), R.id.version_code_tv));
        click(mine.findViewById(R.id.ll_logout));
        // Tapping logout shows a PopupWindow, which is taken from the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cancel closes the popup and keeps the session.
        click(popup.getContentView().findViewById(R.id.drawerLayoutPopupWindowCanCelTV));
        assertFalse(popup.isShowing());
        assertTrue(UserPrefs.isLogin());
        click(mine.findViewById(R.id.ll_logout));
        // The same popup instance is reused, and confirming logs out.
        click(popup.getContentView().findViewById(R.id.drawerLayoutPopupWindowSureTV));
        assertTrue(main.isFinishing());
        assertEquals("LoginActivity", nextName(main));
        assertFalse(UserPrefs.isLogin());
        assertNull(UserPrefs.getToken());
        // Logout clears the flag and the token but keeps the username for the login screen.
        assertEquals("principal", UserPrefs.getUsername());
    }

    @Test
    public void backOnMineAsksOnceThenLeavesWithinTwoSeconds() throws Exception {
        Main2Activity main = loginAs("principal", "123456", 1);
        openMine(main);
        // On the 我的 tab the first back press only shows the Snackbar.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", snackbar(main));
        // 2200 ms of real time pass, so the next press asks again instead of leaving. A second
        // press straight after it finishes the screen.
        Thread.sleep(2200);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
