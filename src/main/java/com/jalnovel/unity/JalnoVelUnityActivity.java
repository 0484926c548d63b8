/*
 * Unity host Activity that starts the SDK in onCreate and forwards each lifecycle event and
 * activity result to JalnoVel's ActivityCallbackAdapter, always after the Activity's own handling.
 */
package com.jalnovel.unity;

import android.content.Intent;
import android.os.Bundle;

import com.jalnovel.ActivityCallbackAdapter;
import com.jalnovel.JalnoVel;
import com.unity3d.player.UnityPlayerActivity;

public class JalnoVelUnityActivity extends UnityPlayerActivity {
    /**
     * Read afresh on every event, so a callback swapped in through setActivityCallback at any time
     * gets all events after the swap.
     */
    private ActivityCallbackAdapter callback() {
        return JalnoVel.getInstance().getActivityCallback();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before the onCreate hook, so a callback set while OneUser and OnePay
        // initialise already receives onCreate.
        JalnoVel.getInstance().init(this);
        callback().onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        callback().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        callback().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        callback().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        callback().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        callback().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        callback().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes pass through unchanged; a request code of 42 arrives as 42.
        callback().onActivityResult(requestCode, resultCode, data);
    }
}
