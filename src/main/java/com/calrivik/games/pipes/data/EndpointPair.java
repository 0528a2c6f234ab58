/*
 * Pairs a color index with the list of its endpoint cells as a value type, so equality and hashing
 * depend on both fields rather than on identity.
 */
package com.calrivik.games.pipes.data;

import java.util.List;

/** A puzzle color: its index plus the endpoint cells. */
public final class EndpointPair {
    public final int colorIndex;
    public final List<CellPos> cells;

    public EndpointPair(int colorIndex, List<CellPos> cells) {
        this.colorIndex = colorIndex;
        this.cells = cells;

    }

    /**
     * Equal when the same object, or another EndpointPair whose colorIndex matches and whose cells
     * list is equal by List.equals, which compares elements in order; null fails instanceof and
     * gives false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EndpointPair) {
                EndpointPair pair = (EndpointPair)other;
                if (this.colorIndex != pair.colorIndex || !this.cells.equals(pair.cells)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Computes colorHash * 31 + cells hash; for example, colorIndex 2 with an empty list gives 2 *
     * 31 + 1 = 63, since an empty list hashes to 1.
     */
    public int hashCode() {
        int colorHash = Integer.hashCode(this.colorIndex);
        return colorHash * 31 + this.cells.hashCode();
    }

    public String toString() {
        return "EndpointPair(colorIndex=" + this.colorIndex + ", cells=" + this.cells + ")";
    }
}
