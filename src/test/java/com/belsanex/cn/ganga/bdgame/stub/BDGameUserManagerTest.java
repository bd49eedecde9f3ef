/*
 * Checks BDGameUserManager against the stub SDK. Each test starts logged out with a recording
 * listener, calls the manager, then plays the player's side through answerLogin, changeAccount or
 * expireSession. It then compares what the listener heard, the static loggedIn flag and the SDK's
 * log, so setUp clears the flag before every test.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import static com.belsanex.cn.ganga.bdgame.stub.BDGameActivityStubTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BDGameUserManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final BDGameUserManager users = new BDGameUserManager();
    /** What the game's listener heard; a success also tells whether loggedIn was already set. */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        BDGameUserManager.setLoggedIn(false);
        users.setUserListener(activity, new SFOnlineLoginListener() {
            public void onLoginFailed(String reason, Object extra) { heard.add("failed " + reason + " " + extra); }
            public void onLoginSuccess(SFOnlineUser user, Object extra) {
                heard.add("success " + user.getId() + " " + user.getUserName() + " " + user.getToken() + " " + extra
                        + " " + BDGameUserManager.isLoggedIn());
            }
            public void onLogout(Object extra) { heard.add("logout " + extra); }
        });
        // Clears the log after setup so the exact-list asserts see only what each test causes.
        ShadowLog.clear();
    }

    @Test
    public void loginSuccessGivesTheUserThenFloatViewAndLoggedIn() {
        users.login(activity, "extra");
        BDGameSDK.answerLogin(0, "u1", "t1");
        // id and userName are both the uid, the token gets "_V113" appended, extra comes back, and
        // false shows the listener runs before loggedIn is set; showFloatView follows.
        assertEquals(List.of("success u1 u1 t1_V113 extra false"), heard);
        assertTrue(BDGameUserManager.isLoggedIn());
        assertEquals(List.of("login", "answer 0 u1 t1", "showFloatView"), logs("BDGameSDK"));
    }

    @Test
    public void loginCancelAndFailure() {
        users.login(activity, "extra");
        // -20 is reported as "user cancel" with the login's extra, -1 as "fail" with null extra.
        BDGameSDK.answerLogin(-20, null, null);
        users.login(activity, "extra");
        BDGameSDK.answerLogin(-1, null, null);
        assertEquals(List.of("failed user cancel extra", "failed fail null"), heard);
        assertFalse(BDGameUserManager.isLoggedIn());
    }

    @Test
    public void logoutClosesFloatViewLogsOutAndTellsTheListener() {
        BDGameUserManager.setLoggedIn(true);
        // Logout closes the float view before the SDK logout, clears loggedIn, then passes extra
        // to onLogout.
        users.logout(activity, "bye");
        assertFalse(BDGameUserManager.isLoggedIn());
        assertEquals(List.of("closeFloatView", "logout"), logs("BDGameSDK"));
        assertEquals(List.of("logout bye"), heard);
    }

    @Test
    public void accountChangeLogsTheNewUserInAndTheNextLoginStartsNone() {
        // A successful change first calls onLogout with extra "onLogout", then onLoginSuccess with
        // extra "logout success", and logs the new user in.
        BDGameSDK.changeAccount(0, "u2", "t2");
        assertEquals(List.of("logout onLogout", "success u2 u2 t2_V113 logout success false"), heard);
        assertTrue(BDGameUserManager.isLoggedIn());
        assertTrue(logs("BDGameSDK").contains("showFloatView"));

        // After a change, the first login call skips the SDK; only the second reaches it.
        users.login(activity, "extra");
        assertFalse(logs("BDGameSDK").contains("login"));
        users.login(activity, "extra");
        assertTrue(logs("BDGameSDK").contains("login"));
    }

    @Test
    public void accountChangeFailureAndCancel() {
        // Here -21 gives "fail" and -1 "user cancel"; neither logs in, and neither blocks the next
        // login.
        BDGameSDK.changeAccount(-21, null, null);
        BDGameSDK.changeAccount(-1, null, null);
        assertEquals(List.of("failed fail logout fail", "failed user cancel logout cancel"), heard);
        assertFalse(BDGameUserManager.isLoggedIn());
        users.login(activity, "extra");
        assertTrue(logs("BDGameSDK").contains("login"));
    }

    @Test
    public void sessionExpiryLogsOutOnlyOnCodeZero() {
        BDGameUserManager.setLoggedIn(true);
        // Only code 0 ends the session, reporting onLogout with "SESSION_INVALID"; -1 changes
        // nothing.
        BDGameSDK.expireSession(-1);
        assertTrue(BDGameUserManager.isLoggedIn());
        assertTrue(heard.isEmpty());
        BDGameSDK.expireSession(0);
        assertFalse(BDGameUserManager.isLoggedIn());
        assertEquals(List.of("logout SESSION_INVALID"), heard);
    }
}
