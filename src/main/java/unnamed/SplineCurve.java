/*
 * A curve read from text such as "(0, 0.5, 1)". The values become evenly spaced samples over [0,
 * 1], padded with copies shifted one unit before 0 and after 1, and fitted with a
 * SplineInterpolator. get and getDiff return the fitted value and slope at a position.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

public class SplineCurve extends CurveBase {

    @Override
    public double get(double pos) {
        // Reads column 0, the only column genSpline fills.
        return spline.getPos(pos, 0);
    }

    @Override
    public double getDiff(double pos) {
        return spline.getSlope(pos, 0);
    }

    SplineInterpolator spline;

    SplineCurve(String ent) {
        definition = ent;
        // Upper bound on the number of values. For example, "(0, 0.5, 1)" has 11 characters,
        // giving room for 5, of which 3 are used.
        double points[] = new double[ent.length() / 2];
        int leftEdge = ent.indexOf('(');
        int rightEdge = ent.indexOf(',', leftEdge + 1);
        int n = 0;
        // Each comma ends one value: the trimmed text between the previous delimiter and the comma
        // is parsed.
        while (rightEdge != -1) {
            points[n++] = Double.parseDouble(ent.substring(leftEdge + 1, rightEdge).trim());
            leftEdge = rightEdge;
            rightEdge = ent.indexOf(',', leftEdge + 1);
        }
        // The last value ends at the closing parenthesis; without one, substring throws.
        rightEdge = ent.indexOf(')', leftEdge + 1);
        points[n++] = Double.parseDouble(ent.substring(leftEdge + 1, rightEdge).trim());
        spline = genSpline(Arrays.copyOf(points, n));
    }

    private static SplineInterpolator genSpline(String s) {
        String sp[] = s.split("\\s+");
        double points[] = new double[sp.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = Double.parseDouble(sp[i]);
        }
        return genSpline(points);
    }

    private static SplineInterpolator genSpline(double points[]) {
        // n samples give 3n-2 knots: n-1 shifted copies before, the n samples, then n-1 copies
        // after. With (0, 1), h is 1 and the knots are times -1, 0, 1, 2 with values -1, 0, 1, 2.
        double[][] yValues = new double[points.length * 3 - 2][1];
        double h = 1.0 / (points.length - 1);
        double[] timePoints = new double[points.length * 3 - 2];
        int len = points.length - 1;
        for (int i = 0; i < points.length; i++) {
            yValues[i + len][0] = points[i];
            timePoints[i + len] = i * h;
            if (i > 0) {
                yValues[len * 2 + i][0] = points[i] + 1;
                timePoints[len * 2 + i] = i * h + 1;
                // Knot i-1 gets the time of sample i-1 minus 1, that is (i-1)h - 1, and the value
                // of sample i lowered by 1 + h.
                yValues[i - 1][0] = points[i] - 1 - h;
                timePoints[i - 1] = i * h - 1 - h;
            }
        }
        SplineInterpolator sp = new SplineInterpolator(timePoints, yValues);
        System.out.println(" 0 " + sp.getPos(0, 0));
        System.out.println(" 1 " + sp.getPos(1, 0));

        return sp;
    }
}
