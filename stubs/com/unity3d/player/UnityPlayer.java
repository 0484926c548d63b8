package com.unity3d.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Unity engine's messages to the game: prints and keeps each. */
public class UnityPlayer {
    public static final List<String> sent = new CopyOnWriteArrayList<>();

    /**
     * Unlike Unity, which calls the named GameObject's method, this stub only prints the line and
     * keeps it in sent.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        String line = object + "." + method + " " + message;
        System.out.println("Unity <- " + line);
        sent.add(line);
    }
}
