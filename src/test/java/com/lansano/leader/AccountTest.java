/*
 * Robolectric tests for the password change form and the drawer main screen, built on
 * AppTestSupport helpers such as loginAs, start, click, await, idle and nextName. submit fills the
 * three password fields, taps confirm and reads one TextInputLayout's error. The tests cover the
 * order of form checks, a wrong and then a right old password answered by the server, and routing
 * of menu tiles and drawer items. They also cover back presses with the drawer open and shut, and
 * the exit popup's logout, asserting UserPrefs wherever a session should end or persist.
 */
package com.lansano.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lansano.leader.activity.ChangePasswordActivity;
import com.lansano.leader.activity.IntroductionActivity;
import com.lansano.leader.activity.MainActivity;
import com.lansano.leader.common.session.UserPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import leader.zidian.com.leaderandroid.R;

/**
 * Jobs 14 and 15: changing the password, and the drawer main screen.
 */
public class AccountTest extends AppTestSupport {

    /**
     * Reads only the layout named by errorId and returns its error text, or null when none is
     * shown. Errors in the other layouts go unchecked.
     */
    private static String submit(ChangePasswordActivity screen, String old, String password, String confirm, int errorId) {
        ((EditText) screen.findViewById(R.id.old_password_et)).setText(old);
        ((EditText) screen.findViewById(R.id.new_password_et)).setText(password);
        ((EditText) screen.findViewById(R.id.confirm_password_et)).setText(confirm);
        click(screen.findViewById(R.id.confirm_btn));
        CharSequence error = ((TextInputLayout) screen.findViewById(errorId)).getError();
        // getError returns a CharSequence that may be null, so it is converted only when present.
        return error == null ? null : error.toString();
    }

    @Test
    public void passwordFormNamesTheFirstMissingOrDifferingField() throws Exception {
        loginAs("xihu", "123456", 2);
        ChangePasswordActivity screen = start(ChangePasswordActivity.class);
        // A single space is still rejected as a missing old password.
        assertEquals("请输入原密码", submit(screen, " ", "abc", "abc", R.id.old_til));
        // With a valid old password, the empty new one is reported next. The checks run in order:
        // old password, new password, then whether the two new entries match.
        assertEquals("请输入新密码", submit(screen, "123456", "", "", R.id.new_til));
        // The two entries differ only in their last letter, "abc" and "abd".
        assertEquals("两次输入的密码不一致", submit(screen, "123456", "abc", "abd", R.id.confirm_til));
    }

    @Test
    public void passwordChangeShowsTheServerAnswerAndEndsTheSession() throws Exception {
        loginAs("xihu", "123456", 2);
        final ChangePasswordActivity screen = start(ChangePasswordActivity.class);
        // The error read here is ignored. The server's answer arrives asynchronously as a
        // snackbar, which await polls for.
        submit(screen, "wrong", "abc123", "abc123", R.id.confirm_til);
        await(() -> "原密码错误".equals(snackbar(screen)));

        // Success finishes the screen and opens the login screen. It also clears the login state
        // but keeps the user name, as the following asserts check.
        submit(screen, "123456", "abc123", "abc123", R.id.confirm_til);
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertEquals("LoginActivity", nextName(screen));
        assertFalse(UserPrefs.isLogin());
        assertEquals("xihu", UserPrefs.getUsername());
        // Logging in with the new password shows the backend stored the change.
        loginAs("xihu", "abc123", 2);
        assertTrue(UserPrefs.isLogin());
    }

    /** Lets the drawer's slide finish: it moves while the window is drawn. */
    private static void settle(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        // The long idle lets pending frames run before the forced draw; the short idle afterwards
        // runs whatever the draw posted.
        idle(1000);
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle(10);
    }

    @Test
    public void drawerMainScreenRoutesTilesAndMenuAndClosesTheDrawerOnBack() throws Exception {
        loginAs("principal", "123456", 1);
        MainActivity main = start(MainActivity.class);
        assertEquals("校园数据中心", main.getSupportActionBar().getTitle());
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("王校长", text(nav.getHeaderView(0), R.id.nav_name_tv));
        assertEquals("学校1", text(nav.getHeaderView(0), R.id.nav_title_tv));

        // rows collects the item views of the menu RecyclerView, so all ten tiles must be laid out
        // for the last one to be clickable.
        List<View> tiles = rows((RecyclerView) main.findViewById(R.id.main_menu_rv));
        assertEquals(10, tiles.size());
        click(tiles.get(0));
        assertEquals("EnrolAdaptationActivity", nextName(main));
        click(tiles.get(9));
        IntroductionActivity introduction = next(main);
        assertEquals("其他", introduction.getSupportActionBar().getTitle());

        // Drawer items are passed straight to the listener. The 300 ms idle lets any start posted
        // with a delay run before nextName looks for it.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_password));
        idle(300);
        assertEquals("ChangePasswordActivity", nextName(main));
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_about));
        idle(300);
        assertEquals("AboutActivity", nextName(main));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // settle is needed here because isDrawerOpen reports true only once the slide has
        // finished.
        click(navigationButton(main));
        settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, back closes it instead of leaving the screen.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        // With the drawer shut, the first back only warns in a snackbar; a second back finishes
        // the screen.
        main.onBackPressed();
        assertEquals("再按一次退出程序", snackbar(main));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerExitPopupLogsOut() throws Exception {
        loginAs("principal", "123456", 1);
        MainActivity main = start(MainActivity.class);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_exit));
        idle(300);
        // The exit item opens a PopupWindow, which Robolectric's shadow of the application hands
        // back as the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.drawerLayoutPopupWindowSureTV));
        assertEquals("LoginActivity", nextName(main));
        // Logout clears the token but keeps the user name.
        assertNull(UserPrefs.getToken());
        assertEquals("principal", UserPrefs.getUsername());
    }
}
