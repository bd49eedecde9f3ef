/*
 * Runs the whole host flow once under Robolectric and prints it: launch, a login played through
 * the stub SDK, logout, reading an asset with ReadFile, a message to Unity, and a restart.
 * Robolectric's log lines are streamed to standard output next to the game's own prints, so the
 * output reads as one sequence.
 */
package com.wellarix.yijiesdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.belsanex.cn.ganga.bdgame.stub.BDGameUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.cynotor.readfile.ReadFile;
import com.cynotor.restartgame.Restart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the host's part once, from the game's launch to its restart, and prints what
 * happens. Run it with: mvn -B -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // 1600 ms covers the 1500 ms delay before analytics and the ad page resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        BDGameUserManager users = new BDGameUserManager();
        users.setUserListener(game, new SFOnlineLoginListener() {
            public void onLoginFailed(String reason, Object extra) { System.out.println("game: login failed " + reason + " " + extra); }
            public void onLoginSuccess(SFOnlineUser user, Object extra) {
                System.out.println("game: login success " + user.getId() + " " + user.getToken() + " " + extra);
            }
            public void onLogout(Object extra) { System.out.println("game: logout " + extra); }
        });
        users.login(game, "extra");
        // Plays the player accepting the pending login; the listener then prints uid 10001 and the
        // token with "_V113" added.
        BDGameSDK.answerLogin(0, "10001", "token");
        users.logout(game, "bye");

        ReadFile files = ReadFile.getInstance("GameObject");
        // trim drops hello.txt's trailing newline.
        System.out.println("game: hello.txt = " + files.getString("hello.txt").trim()
                + ", exists " + files.isFileExists("hello.txt"));
        files.GetFilePath();
        files.UnitySendMessage("OnRead", "done");

        Restart.getInstance("GameObject").restart();
        AlarmManager alarms = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
        // Prints about 2000 ms and finishing true; Robolectric only records the process kill, so
        // the run gets here.
        System.out.println("game: restart scheduled in "
                + (shadowOf(alarms).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis()) + " ms, finishing "
                + game.isFinishing());
    }
}
