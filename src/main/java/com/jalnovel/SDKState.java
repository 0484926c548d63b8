/*
 * Enum of two states, StateDefault and StateInited, with no fields or behaviour.
 */
package com.jalnovel;

public enum SDKState {
    StateDefault,
    StateInited
}
