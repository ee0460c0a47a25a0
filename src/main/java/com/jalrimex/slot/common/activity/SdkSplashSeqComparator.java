package com.jalrimex.slot.common.activity;

import com.jalrimex.slot.common.param.SdkSplashItem;

import java.util.Comparator;

// Orders splash items by ascending sequence number.
class SdkSplashSeqComparator implements Comparator<SdkSplashItem> {

    final SlotActivity activity;

    SdkSplashSeqComparator(SlotActivity slotActivity) {
        this.activity = slotActivity;
    }

    @Override
    public int compare(SdkSplashItem sdkSplashItem, SdkSplashItem sdkSplashItem1) {
        Integer seq = sdkSplashItem.getSeq();
        Integer otherSeq = sdkSplashItem1.getSeq();
        // Integer.compareTo avoids the overflow that subtraction could hit. Equal sequence
        // numbers, such as 3 and 3, return 0.
        return seq.compareTo(otherSeq);
    }
}
