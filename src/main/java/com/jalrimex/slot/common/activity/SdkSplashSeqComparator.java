/*
 * Sorts splash entries for SlotActivity so logos appear in seq order; items with equal seq compare
 * as zero.
 */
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
    public int compare(SdkSplashItem item, SdkSplashItem other) {
        Integer seq = item.getSeq();
        Integer otherSeq = other.getSeq();
        // Both seq values must be non-null, because compareTo dereferences seq and unboxes
        // otherSeq; seq 1 against 3 gives a negative result, so 1 sorts first.
        return seq.compareTo(otherSeq);
    }
}
