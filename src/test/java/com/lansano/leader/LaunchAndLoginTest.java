/*
 * Tests launch, choosing a school, logging in and the forgotten-password screen, using the backend
 * that AppTestSupport starts. The launcher test counts looper time only, while the school and
 * login tests await answers from the server. Login results are checked through UserPrefs, which
 * holds the session that later screens and tests read.
 */
package com.lansano.leader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lansano.leader.activity.ChooseSchoolActivity;
import com.lansano.leader.activity.ForgetPasswordActivity;
import com.lansano.leader.activity.LoadActivity;
import com.lansano.leader.activity.LoginActivity;
import com.lansano.leader.activity.Main2Activity;
import com.lansano.leader.common.session.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import leader.zidian.com.leaderandroid.R;

/**
 * Jobs 1 to 4: launch, choose a school, log in, forgotten password.
 */
public class LaunchAndLoginTest extends AppTestSupport {

    @Test
    public void launcherLeadsToLoginWhenLoggedOutAndToMainWhenLoggedIn() {
        Activity launcher = start(LoadActivity.class);
        // Nothing has been started after 1900 ms of looper time, and LoginActivity has been
        // started by 2100 ms, so the launcher's delay falls between those two times.
        idle(1900);
        assertNull(nextName(launcher));
        idle(200);
        assertEquals("LoginActivity", nextName(launcher));
        assertTrue(launcher.isFinishing());

        // With the login flag set before the second launcher is created, the same delay leads to
        // Main2Activity instead.
        UserPrefs.setLogin(true);
        launcher = start(LoadActivity.class);
        idle(2000);
        assertEquals("Main2Activity", nextName(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void chosenSchoolIsShownOnTheLoginScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.ll_select_school));
        // peek leaves the intent queued, so next can still open the chooser. The request is kept
        // to pair with the result later.
        Intent request = shadowOf(login).peekNextStartedActivityForResult().intent;
        final ChooseSchoolActivity choose = next(login);
        final RecyclerView provinces = choose.findViewById(R.id.province_rv);
        RecyclerView schools = choose.findViewById(R.id.school_rv);
        // Province rows come from the server, so the test waits until both have arrived.
        await(() -> provinces.getAdapter().getItemCount() == 2);
        assertEquals("[浙江省, 江苏省]", texts(provinces, R.id.tv_province).toString());
        // The first province's schools are listed before any province is tapped.
        assertEquals("[东方职业技术学院, 西湖理工学院]", texts(schools, R.id.tv_school_name).toString());
        // Tapping the second province replaces the school list with that province's schools.
        click(rows(provinces).get(1));
        assertEquals("[江南信息学院]", texts(schools, R.id.tv_school_name).toString());
        click(rows(schools).get(0));
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());

        // The chooser's result intent is handed back to login by hand, and login shows the chosen
        // name.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("江南信息学院", text(login.getWindow().getDecorView(), R.id.tv_school));
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        // School id 1. The checks below read back what the login answer stored.
        Main2Activity main = loginAs("principal", "123456", 1);
        assertTrue(UserPrefs.isLogin());
        assertEquals("principal", UserPrefs.getUsername());
        assertEquals("王校长", UserPrefs.getLeadName());
        assertEquals(101, UserPrefs.getTeacherId());
        assertEquals(1, UserPrefs.getRoleId());
        assertEquals("1", UserPrefs.getSchoolId());
        assertEquals(3, UserPrefs.getColleges().size());
        // The token has 32 characters.
        assertEquals(32, UserPrefs.getToken().length());
        assertTrue(main != null);
        // The username field is filled from the last login.
        assertEquals("principal", text(start(LoginActivity.class).getWindow().getDecorView(), R.id.username_et));
        // The HTTP log names each answered request, without the token that the app adds to it.
        await(() -> ShadowLog.getLogsForTag("HTTP:").stream().anyMatch(l -> l.msg.startsWith("<-- 200")));
        // No HTTP log line may contain the stored token. The token string is also the assertion
        // message, so a failure shows the offending line.
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("HTTP:")) {
            assertFalse(line.msg, line.msg.contains(UserPrefs.getToken()));
        }
    }

    @Test
    public void loginErrorsAreShown() throws Exception {
        // Empty username. Each check reads the Snackbar text that the tap posted.
        LoginActivity login = submitLogin("", "123456", 1);
        assertEquals("请输入用户名", snackbar(login));
        // A password of a single space is rejected like an empty one.
        login = submitLogin("principal", " ", 1);
        assertEquals("请输入密码", snackbar(login));
        // No school chosen: no login is sent (its progress dialog never shows).
        login = submitLogin("principal", "123456", 0);
        assertEquals("请选择学校", snackbar(login));
        // No dialog was shown at any point in this test, so no login request was started.
        assertNull(ShadowDialog.getLatestDialog());
        // 2000 ms of looper time lets any delayed work run, and the screen still stays open and
        // logged out.
        idle(2000);
        assertTrue(!login.isFinishing() && !UserPrefs.isLogin());
        final LoginActivity wrong = submitLogin("principal", "wrong", 1);
        // The wrong password does reach the server, so the error Snackbar appears only after its
        // answer is handled.
        idle(2000);
        await(() -> "用户名或密码错误".equals(snackbar(wrong)));
        assertTrue(!wrong.isFinishing() && !UserPrefs.isLogin());
    }

    @Test
    public void clearIconEmptiesTheField() {
        LoginActivity login = start(LoginActivity.class);
        EditText username = login.findViewById(R.id.username_et);
        username.requestFocus();
        username.setText("principal");
        username.layout(0, 0, 600, 100);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x=590 on the 600 px wide field falls at its right end. The field is
        // focused and not empty, as these steps make it, and the touch there clears it.
        username.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 590, 50, 0));
        assertEquals("", username.getText().toString());
    }

    @Test
    public void forgottenPasswordOpensItsScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = next(login);
        // The title and the text are read from the screen that the tap opened.
        assertEquals("忘记密码", forget.getSupportActionBar().getTitle());
        assertTrue(((TextView) forget.findViewById(R.id.forget_password_tv)).getText().length() > 0);
    }
}
