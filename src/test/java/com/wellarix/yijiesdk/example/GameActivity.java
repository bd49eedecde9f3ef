/*
 * Minimal host activity for the tests: it makes itself UnityPlayer.currentActivity and forwards
 * create, resume, pause, stop and destroy to one public BDGameActivityStub.
 */
package com.wellarix.yijiesdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.belsanex.cn.ganga.bdgame.stub.BDGameActivityStub;
import com.unity3d.player.UnityPlayer;

/**
 * The game's part: the Unity activity, which the channel framework's lifecycle calls reach.
 */
public class GameActivity extends Activity {
    public final BDGameActivityStub stub = new BDGameActivityStub();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on create, so plugins made after this point find the game activity.
        UnityPlayer.currentActivity = this;
        stub.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stub.onResume(this);
    }

    @Override
    protected void onPause() {
        // On the way down the stub is told before super; on the way up, after.
        stub.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        stub.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        stub.onDestroy(this);
        super.onDestroy();
    }
}
