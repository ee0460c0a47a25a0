/*
 * Identifies an SDK by number and name. Each new instance registers itself in typeMap, so findById
 * returns the last instance built with that id, or null if none was built.
 */
package com.jalrimex.slot.common.constant;

import java.util.HashMap;
import java.util.Map;

public class SlotSdkId {

    private int id;
    private String name;

    public SlotSdkId(int id, String name) {
        this.id = id;
        this.name = name;
        typeMap.put(this.id, this);
    }

    public static Map<Integer, SlotSdkId> typeMap = new HashMap<Integer, SlotSdkId>();

    public static SlotSdkId findById(int id) {
        return typeMap.get(id);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
