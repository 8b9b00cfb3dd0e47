/*
 * Builds a new BlurBitmapProcessor on each call, picking RenderScriptBlurImpl or FastBlurProcessor
 * by which method is called.
 */
package unnamed;

public class BlurProcessorFactory {

    public static BlurBitmapProcessor createRenderScript() {
        return new RenderScriptBlurImpl();
    }

    public static BlurBitmapProcessor createFastBlur() {
        return new FastBlurProcessor();
    }
}
