/*
 * Mutable pair of an int type and a boxed current value. The value may be null, unlike the
 * primitive type.
 */
package com.dh.base_module.bean;

public final class VolumeType {
    private Integer currentValue;
    private int type;

    public VolumeType(int type, Integer num) {
        this.type = type;
        this.currentValue = num;
    }

    /**
     * Returns null if constructed or set with null; unboxing it then throws.
     */
    public final Integer getCurrentValue() {
        return this.currentValue;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCurrentValue(Integer num) {
        this.currentValue = num;
    }

    public final void setType(int i) {
        this.type = i;
    }
}
