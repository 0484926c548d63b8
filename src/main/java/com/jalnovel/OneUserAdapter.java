/*
 * Base for user plugins supplying the IUser defaults: the channel id comes from the settings'
 * channel property, the ad calls do nothing, and isAdLoaded is always false.
 */
package com.jalnovel;

public abstract class OneUserAdapter implements IUser {
    @Override
    public String getUserChannelId() {
        return JalnoVel.getInstance().getCurrChannel();
    }

    @Override
    public void loadAd() {
    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public void showAd() {
    }

    @Override
    public void setAdUserId(String userId) {
    }
}
