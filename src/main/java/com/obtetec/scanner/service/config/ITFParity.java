/*
 * Holds the ITF check-digit choices as a map from option value to Chinese label, tied to the ITF
 * parity configuration code. The constructor fills the map, and callers then list the labels or
 * convert between a label and its value.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ITFParity {
    public final Short configCode = ITFSubType.ITF_PARITY.getCode().shortValue();

    public final Map<Short, String> parityItems = new HashMap<>();

    public ITFParity() {
        initItems();
    }

    public void initItems() {
        parityItems.put((short) 0, "不校验不传输");
        parityItems.put((short) 1, "不校验传输");
        parityItems.put((short) 2, "USS校验不传输");
        parityItems.put((short) 3, "USS校验传输");
        parityItems.put((short) 4, "OPCC校验不传输");
        parityItems.put((short) 5, "OPCC校验传输");
    }

    /**
     * The order follows HashMap iteration, not the order used in initItems, so a list position is
     * not an option value. Map a chosen label back with getKeyByValue.
     */
    public ArrayList<String> getParityList() {
        ArrayList<String> results = new ArrayList<>();
        for (String items : parityItems.values()) {
            results.add(items);
        }
        return results;
    }

    public Short getKeyByValue(String value) {
        for (short key : parityItems.keySet()) {
            if (value.equals(parityItems.get(key))) {
                return key;
            }
        }
        return null;
    }

    public String getValueByKey(Short key) {
        for (Short child : parityItems.keySet()) {
            if (child.equals(key)) {
                return parityItems.get(key);
            }
        }
        return null;
    }
}
