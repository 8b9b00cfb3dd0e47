/*
 * Lists three frame rates, 30, 60 and 120, each returning its number through getFrameRate.
 */
package soldafen.nginx.annularlight.entity;

public enum FPS {
    FPS_30(30),
    FPS_60(60),
    FPS_120(120);

    private final int frameRate;

    FPS(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameRate(){
        return frameRate;
    }
}
