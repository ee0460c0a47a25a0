/*
 * Stand-in for TalkingData's game analytics SDK, which cannot be had here: item purchases are
 * only recorded in memory (EVENTS, which a test can read); nothing is sent.
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TDGAItem {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        EVENTS.add("purchase " + item + " x" + itemNumber + " " + priceInVirtualCurrency);
    }
}
