/*
 * Drives BDGameActivityStub through a Robolectric GameActivity and checks it by log lines under
 * the "BDGameSDK" and "BDGAME" tags. BDGameConfig and InitListenerFactory are process-wide, so
 * restoreConfig puts them back after every test. The static logs helper is shared with the other
 * test classes.
 */
package com.belsanex.cn.ganga.bdgame.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belsanex.cn.ganga.bdgame.config.BDGameConfig;
import com.wellarix.yijiesdk.example.GameActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BDGameActivityStubTest {
    /**
     * The same object the stub reads at onCreate, so writes here change the next started game;
     * appKey is captured so it can be restored.
     */
    private final BDGameConfig config = BDGameConfig.getInstance();
    private final String appKey = config.appKey;

    @After
    public void restoreConfig() {
        config.appKey = appKey;
        config.orientation = 0;
        config.oriDkSdkSupport = 0;
        config.announcementMode = 0;
        InitListenerFactory.setInitListener(null);
    }

    /**
     * Returns the messages logged under tag, in order; List.contains matches whole messages, so
     * spaces at either end count.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    private static ActivityController<GameActivity> startGame() {
        // setup runs create, start and resume, so both the stub's onCreate init and its onResume
        // happen here.
        return Robolectric.buildActivity(GameActivity.class).setup();
    }

    @Test
    public void onCreateInitsTheSdkFromTheConfig() {
        List<String> told = new ArrayList<>();
        InitListenerFactory.setInitListener((result, message) -> told.add(result));
        startGame();
        List<String> sdk = logs("BDGameSDK");
        // 1000 and sample-app-key come from bdgame.properties; orientation 0 gives LANDSCAPE,
        // announcementMode 0 fetches announcements, and oriDkSdkSupport 0 skips the old setting.
        assertTrue(sdk.contains("init 1000 sample-app-key RELEASE LANDSCAPE"));
        assertTrue(sdk.contains("getAnnouncementInfo"));
        assertFalse(sdk.contains("showFloatView"));
        assertFalse(sdk.toString().contains("oldDKSdkSetting"));
        assertTrue(logs("BDGAME").contains("init success"));
        // The required class is never found (its name stays hidden), so the listener is not told.
        assertTrue(told.isEmpty());
        assertTrue(logs("BDGAME").stream().anyMatch(m -> m.endsWith(" not found")));
    }

    @Test
    public void otherConfigValuesGivePortraitOldSettingsAndNoAnnouncements() {
        config.orientation = 1;
        config.oriDkSdkSupport = 1;
        config.announcementMode = 1;
        startGame();
        List<String> sdk = logs("BDGameSDK");
        assertTrue(sdk.contains("init 1000 sample-app-key RELEASE PORTRAIT"));
        assertTrue(sdk.contains("oldDKSdkSetting 1000 sample-old-app-key"));
        assertFalse(sdk.contains("getAnnouncementInfo"));
    }

    @Test
    public void failedInitIsLoggedAndFetchesNothing() {
        // An empty key makes the stub SDK's init fail, so no announcement fetch follows; "init
        // Fail " must match with its trailing space.
        config.appKey = "";
        startGame();
        assertTrue(logs("BDGAME").contains("init Fail "));
        assertFalse(logs("BDGameSDK").contains("getAnnouncementInfo"));
    }

    @Test
    public void initSuccessShowsTheFloatViewOnlyWhenLoggedIn() {
        GameActivity game = startGame().get();
        BDGameUserManager.setLoggedIn(true);
        // Calls the init callback directly with code 0; loggedIn is static, so it is cleared
        // before the assert to keep later tests logged out.
        new BDGameInitResponse(game.stub, game).onResponse(0, "", null);
        BDGameUserManager.setLoggedIn(false);
        assertTrue(logs("BDGameSDK").contains("showFloatView"));
    }

    @Test
    public void lifecycleReachesAnalyticsAdPageAndSdk() {
        ActivityController<GameActivity> game = startGame();
        // Lets the resume work posted during setup run first, so it stays out of the logs checked
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ShadowLog.clear();
        game.pause();
        assertEquals(List.of("onPause"), logs("ActivityAnalytics"));
        assertEquals(List.of("onPause"), logs("ActivityAdPage"));
        assertTrue(logs("BDGameSDK").contains("onPause"));

        ShadowLog.clear();
        game.resume();
        assertTrue(logs("BDGameSDK").contains("onResume"));
        // At 1499 ms nothing has resumed analytics or the ad page; at 1500 both have.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(logs("ActivityAnalytics").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("onResume"), logs("ActivityAnalytics"));
        assertEquals(List.of("onResume"), logs("ActivityAdPage"));

        ShadowLog.clear();
        game.pause().stop().destroy();
        assertEquals(List.of("onPause", "onStop", "onDestroy"), logs("ActivityAdPage"));
    }
}
