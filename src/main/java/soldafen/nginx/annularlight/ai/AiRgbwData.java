/*
 * Carries one string field that starts empty rather than null.
 */
package soldafen.nginx.annularlight.ai;

// 彩光与白光 , 传给ai的参数 ,
public class AiRgbwData {

    private String rgbw = "";

    public String getRgbw() {
        return rgbw;
    }

    public void setRgbw(String rgbw) {
        this.rgbw = rgbw;
    }

}
