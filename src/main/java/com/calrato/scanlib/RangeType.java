package com.calrato.scanlib;

/**
 * A min..max pair of engine values, such as the exposure or gain range.
 */
public class RangeType {
    private final int min;
    private final int max;

    public RangeType(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
