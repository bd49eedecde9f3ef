/*
 * Tests ReadFile and Restart on a Robolectric GameActivity, whose onCreate sets
 * UnityPlayer.currentActivity for the plugins to find. Both plugins are singletons behind
 * getInstance, so startGame nulls their private _instance fields before each test; otherwise an
 * earlier test's instance would keep its activity and game object name. Restart's effects are read
 * back from Robolectric's shadows.
 */
package com.cynotor;

import static com.belsanex.cn.ganga.bdgame.stub.BDGameActivityStubTest.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Process;

import com.cynotor.readfile.ReadFile;
import com.cynotor.restartgame.Restart;
import com.wellarix.yijiesdk.example.GameActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowProcess;

/** ReadFile and Restart as a Unity game calls them, on the example game's activity. */
@RunWith(RobolectricTestRunner.class)
public class UnityPluginsTest {
    private GameActivity game;

    @Before
    public void startGame() throws Exception {
        for (Class<?> plugin : new Class<?>[] {ReadFile.class, Restart.class}) {
            Field instance = plugin.getDeclaredField("_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void readFileReadsAssetsAndSendsToUnity() {
        ReadFile files = ReadFile.getInstance("First");
        // A second getInstance returns the same object and keeps the first name, "First", which
        // UnitySendMessage uses below.
        assertEquals(files, ReadFile.getInstance("Second"));
        String text = "Hello from the game.\n";
        assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), files.getBytes("hello.txt"));
        assertEquals(text, files.getString("hello.txt"));
        assertTrue(files.isFileExists("hello.txt"));
        files.GetFilePath();
        // The message starts with a space and must match whole.
        assertTrue(logs("ReadFile").contains(" path hello.txt"));
        files.UnitySendMessage("OnRead", "done");
        assertEquals("UnitySendMessage First OnRead done", logs("UnityPlayer").get(0));
    }

    @Test
    public void missingFileGivesEmptyResultsAndIsRemembered() {
        ReadFile files = ReadFile.getInstance("Game");
        // A missing asset gives an empty array and an empty string, not null or an exception.
        assertEquals(0, files.getBytes("missing.txt").length);
        assertEquals("", files.getString("missing.txt"));
        files.getBytes("hello.txt");
        // Known answers come from memory: these assets would throw if asked again.
        files._activity = new Activity() {
            @Override
            public AssetManager getAssets() { throw new IllegalStateException("asked again"); }
        };
        // Both the missing and the found file are answered from memory, so earlier reads cache
        // either outcome.
        assertFalse(files.isFileExists("missing.txt"));
        assertTrue(files.isFileExists("hello.txt"));
    }

    @Test
    public void pluginsAreMadeWithoutUnity() throws Exception {
        ClassLoader sandbox = getClass().getClassLoader();
        // Refuses every com.unity3d class and defines each com.cynotor class afresh from the
        // sandbox's bytes, so the plugins get new static state and their UnityPlayer lookup fails;
        // other names go to the sandbox.
        ClassLoader withoutUnity = new ClassLoader(sandbox) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("com.unity3d.")) throw new ClassNotFoundException(name);
                if (!name.startsWith("com.cynotor.")) return super.loadClass(name, resolve);
                try (InputStream in = sandbox.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] code = in.readAllBytes();
                    return defineClass(name, code, 0, code.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        for (Class<?> known : new Class<?>[] {ReadFile.class, Restart.class}) {
            Class<?> plugin = withoutUnity.loadClass(known.getName());
            Object instance = plugin.getMethod("getInstance", String.class).invoke(null, "Game");
            // getInstance still succeeds without Unity, leaving _activity null instead of
            // throwing.
            assertNull(plugin.getField("_activity").get(instance));
        }
    }

    private ScheduledAlarm nextAlarm() {
        return shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void restartSchedulesTheLaunchIntentFinishesAndKills() {
        long before = System.currentTimeMillis();
        Restart.getInstance("Game").restart();
        ScheduledAlarm alarm = nextAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        // The trigger must be 2000 ms after a moment within the call, e.g. a start at 1000 gives
        // 3000 or slightly more.
        assertTrue(alarm.triggerAtTime >= before + 2000 && alarm.triggerAtTime <= System.currentTimeMillis() + 2000);
        assertEquals(GameActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(game.isFinishing());
        // Robolectric records the kill instead of performing it, so the test goes on.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void restartWithTimeFallsBackTo10000WhenNotPositive() {
        long before = System.currentTimeMillis();
        Restart.getInstance("Game").restart(500);
        // A positive time is used as given: 500 ms lands under 2000 ms from the start.
        assertTrue(nextAlarm().triggerAtTime - before < 2000);
        Restart.getInstance("Game").restart(0);
        // Zero takes the fallback, so the trigger is at least 10000 ms out.
        assertTrue(nextAlarm().triggerAtTime >= before + 10000);
    }
}
