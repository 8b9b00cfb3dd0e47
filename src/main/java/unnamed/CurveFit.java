/*
 * Defines how a fitted curve is sampled by parameter value: one full position or slope vector at
 * once, or a single component by index. The get factory picks a subclass from a type code and
 * falls back to a constant curve when only one sample is given. ConstantCurve is that fallback: it
 * keeps one value vector and returns it for every parameter.
 */
package unnamed;

public abstract class CurveFit {
    public abstract void getPos(double x, double[] pos);

    public abstract void getPos(double x, float[] pos);

    public abstract double[] getTimePoints();

    public abstract void getSlope(double t, double[] v);

    public abstract double getPos(double t, int j);

    public abstract double getSlope(double t, int j);

    /**
     * When time has one entry, curveType is forced to 2, whatever was asked. For example, type 0
     * with one time point returns a ConstantCurve, not a SplineInterpolator. Code 0 picks
     * SplineInterpolator, 2 picks ConstantCurve, and any other code picks SplineCurveFit.
     */
    public static CurveFit get(int curveType, double[] time, double[][] y) {
        if (time.length == 1) {
            curveType = 2;
        }
        switch (curveType) {
            case 0:
                return new SplineInterpolator(time, y);
            case 2:
                return new ConstantCurve(time[0], y[0]);
            default:
                return new SplineCurveFit(time, y);
        }
    }

    public static CurveFit getArc(int[] arc_mode, double[] time, double[][] y) {
        return new ArcCurveFit(arc_mode, time, y);
    }

    /**
     * The curve's position is the same for every t and its slope is zero. Only the first row of y
     * is kept.
     */
    static class ConstantCurve extends CurveFit {
        double timePoint;
        double[] values;

        ConstantCurve(double time, double[] values2) {
            this.timePoint = time;
            this.values = values2;
        }

        public void getPos(double t, double[] v) {
            // Copies values.length entries, so v must be at least that long.
            System.arraycopy(this.values, 0, v, 0, this.values.length);
        }

        public void getSlope(double t, double[] v) {
            for (int i = 0; i < this.values.length; i++) {
                v[i] = 0.0d;
            }
        }

        public double[] getTimePoints() {
            return new double[]{this.timePoint};
        }

        public void getPos(double t, float[] v) {
            // Each double is narrowed to float.
            for (int i = 0; i < this.values.length; i++) {
                v[i] = (float) this.values[i];
            }
        }

        public double getPos(double t, int j) {
            return this.values[j];
        }

        public double getSlope(double t, int j) {
            return 0.0d;
        }
    }
}
