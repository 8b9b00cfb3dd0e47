/*
 * Holds one color as separate red, green and blue integers plus an optional HSV float array.
 * Values are stored exactly as given, with no range checks and no conversion between RGB and HSV.
 * The no-argument constructor gives mid-gray 128, 128, 128 with no HSV.
 */
package soldafen.nginx.annularlight.entity;

import java.util.Arrays;

/**
 * Rgb 数据类
 */
public class RgbDataBean {
    /**
     * 红
     */
    private int R_NUM;
    /**
     * 绿
     */
    private int G_NUM;
    /**
     * 蓝
     */
    private int B_NUM;

    private float[] HSV;

    /**
     * The HSV array is kept by reference, so later changes to the caller's array show up here.
     */
    public RgbDataBean(int r, int g, int b, float[] h){
        this.R_NUM = r;
        this.G_NUM = g;
        this.B_NUM =b;
        this.HSV = h;
    }

    @Override
    public String toString() {
        return "RgbDataBean{" +
                "R_NUM=" + R_NUM +
                ", G_NUM=" + G_NUM +
                ", B_NUM=" + B_NUM +
                ", HSV=" + Arrays.toString(HSV) +
                '}';
    }

    public RgbDataBean() {
        this.R_NUM = 128;
        this.G_NUM = 128;
        this.B_NUM =128;
        this.HSV = null;
    }

    public int getB_NUM() {
        return B_NUM;
    }

    public int getG_NUM() {
        return G_NUM;
    }

    public float[] getHSV() {
        return HSV;
    }

    public int getR_NUM() {
        return R_NUM;
    }

    public void setB_NUM(int b_NUM) {
        B_NUM = b_NUM;
    }

    public void setG_NUM(int g_NUM) {
        G_NUM = g_NUM;
    }

    public void setHSV(float[] HSV) {
        this.HSV = HSV;
    }

    public void setR_NUM(int r_NUM) {
        R_NUM = r_NUM;
    }
}
