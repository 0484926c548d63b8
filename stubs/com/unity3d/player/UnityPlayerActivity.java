package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the Unity engine's player activity (the host program): a plain Activity. */
public class UnityPlayerActivity extends Activity {
}
