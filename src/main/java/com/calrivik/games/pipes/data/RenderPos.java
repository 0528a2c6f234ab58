/*
 * Holds a float x and y position as a value, compared and hashed field by field.
 */
package com.calrivik.games.pipes.data;

public final class RenderPos {
    public final float x;
    public final float y;

    public RenderPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RenderPos)) {
            return false;
        } else {
            RenderPos pos = (RenderPos)other;
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
            // which keeps equals consistent with Float.hashCode.
            if (Float.compare(this.x, pos.x) != 0) {
                return false;
            } else {
                return Float.compare(this.y, pos.y) == 0;
            }
        }
    }

    public int hashCode() {
        int xHash = Float.hashCode(this.x);
        return xHash * 31 + Float.hashCode(this.y);
    }

    public String toString() {
        return "RenderPos(x=" + this.x + ", y=" + this.y + ")";
    }
}
