package com.tencent.ysdk.module.antiaddiction.listener;

/** Stand-in for YSDK's anti-addiction listener. */
public interface AntiAddictListener {
}
