/*
 * Stand-in for TalkingData's game analytics SDK, which cannot be had here: currency rewards and
 * charges are only recorded in memory (EVENTS, which a test can read); nothing is sent.
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TDGAVirtualCurrency {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onReward(double currencyAmount, String reason) {
        EVENTS.add("reward " + currencyAmount + " " + reason);
    }

    public static void onChargeSuccess(String orderId) {
        EVENTS.add("chargeSuccess " + orderId);
    }
}
