/*
 * No-op lifecycle hooks that JalnoVelUnityActivity forwards every event to; a subclass set through
 * JalnoVel.setActivityCallback overrides only the hooks it needs.
 */
package com.jalnovel;

import android.content.Intent;

public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
