/*
 * Maps five fixed speed values to a display length range and three timing values, each exposed
 * through a read-only getter. The ranges follow one another with no gap: each constant's maxLength
 * equals the next constant's minLength, running from 0 up to 1380.
 */
package soldafen.nginx.annularlight.entity;

public enum ERTrack {
    //包含当前长度的样式
    LENGTH_60(60, 0, 480, 4, 8, 13),
    LENGTH_80(80, 480, 680, 5, 13, 17),
    /**
     * For example, speed 100 covers lengths 680 to 880, with a default single-frame time of 6 s,
     * 17 s at low battery and 22 s at 50 to 100 percent.
     */
    LENGTH_100(100, 680, 880, 6, 17, 22),
    LENGTH_120(120, 880, 1080, 6, 22, 26),
    LENGTH_150(150, 1080, 1380, 8, 28, 33);

    /**
     * All six fields are final and set only in the constructor, so each constant's values never
     * change while the program runs.
     */
    private final int tagCode;
    private final int minLength;
    private final int maxLength;
    private final int defaultSingleFrameTime;
    private final int slowTime;
    private final int constantTime;

    /**
     * @param tagCode                速度值
     * @param minLength              动画展示范围最小长度，动画展示长度和动画速度有关系
     * @param maxLength              动画展示范围最大长度
     * @param defaultSingleFrameTime 根据tagCode速度值设置的默认单帧时间 秒
     * @param slowTime               电量20%时动画持续时间 秒
     * @param constantTime           电量50%-100%时动画持续时间 秒
     */
    ERTrack(int tagCode, int minLength, int maxLength, int defaultSingleFrameTime, int slowTime, int constantTime) {
        this.tagCode = tagCode;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.defaultSingleFrameTime = defaultSingleFrameTime;
        this.slowTime = slowTime;
        this.constantTime = constantTime;
    }

    public int getConstantTime() {
        return constantTime;
    }

    public int getDefaultSingleFrameTime() {
        return defaultSingleFrameTime;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getSlowTime() {
        return slowTime;
    }

    public int getTagCode() {
        return tagCode;
    }
}
