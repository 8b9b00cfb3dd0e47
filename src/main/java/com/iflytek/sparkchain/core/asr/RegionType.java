package com.iflytek.sparkchain.core.asr;

import com.iflytek.sparkchain.core.Const;

/**
 * RegionType 枚举定义了不同的地区类型。
 */
public enum RegionType implements Const {

    /**
     * 欧洲地区类型。
     */
    EU_TYPE(2);

    private final int value;

    /**
     * 构造方法，设置枚举值。
     *
     * @param value 枚举值。
     */
    RegionType(int value) {
        this.value = value;
    }

    /**
     * 根据枚举值获取对应的 RegionType 枚举常量。
     *
     * @param value 枚举值。
     * @return 对应的 RegionType 枚举常量，如果枚举值不匹配返回 null。
     */
    public static RegionType valueOf(int value) {
        // Only 2 maps to a constant. Any other value returns null, so callers must check the
        // result before using it.
        if (value == 2) return EU_TYPE;
        else return null;
    }

    /**
     * 获取枚举的值。
     *
     * @return 枚举的值。
     */
    @Override
    public int getValue() {
        return this.value;
    }
}
