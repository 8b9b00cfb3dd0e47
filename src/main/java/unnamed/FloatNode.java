/*
 * Constraint-layout parser element that holds a number. The number is parsed from the element's
 * characters on first read and cached. When written back as JSON it has no fractional part if it
 * is whole. The float constructor and putValue set the value directly, so no parsing is needed.
 */
package unnamed;

import androidx.constraintlayout.core.parser.CLElement;

public class FloatNode extends CLElement {
    float value;

    public FloatNode(char[] line) {
        super(line);
        this.value = Float.NaN;
    }

    // NaN marks a value not parsed yet; Float.NaN == Float.NaN is false, hence Float.isNaN
    @Override
    public float getFloat() {
        if (Float.isNaN(this.value)) {
            this.value = Float.parseFloat(content());
        }
        return this.value;
    }

    @Override
    public int getInt() {
        if (Float.isNaN(this.value)) {
            // The text is parsed as an integer here, so content such as "1.5" throws
            // NumberFormatException even though getFloat would accept it.
            this.value = Integer.parseInt(content());
        }
        return (int) this.value;
    }

    @Override
    protected String toFormattedJSON(int indent, int forceIndent) {
        StringBuilder json = new StringBuilder();
        addIndent(json, indent);
        float val = getFloat();
        int ival = (int) val;
        // Whole values print as ints: 3.0 becomes "3", while 2.5 stays "2.5".
        if (((float) ival) == val) {
            json.append(ival);
        } else {
            json.append(val);
        }
        return json.toString();
    }

    @Override
    protected String toJSON() {
        float val = getFloat();
        int ival = (int) val;
        if (((float) ival) == val) {
            return "" + ival;
        }
        return "" + val;
    }

    public FloatNode(float value) {
        super(null);
        this.value = value;
    }

    public static CLElement allocate(char[] content) {
        return new FloatNode(content);
    }

    public boolean isInt() {
        float val = getFloat();
        return ((int) val) == val;
    }

    public void putValue(float value) {
        this.value = value;
    }
}
