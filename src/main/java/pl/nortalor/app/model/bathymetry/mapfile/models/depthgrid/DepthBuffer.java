/*
 * Defines a width-by-height grid of depth values, where subclasses decide how the values are
 * stored. Callers can read a cell by integer coordinates, by one flat index, or by relative
 * coordinates that are scaled onto the grid.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid;

public abstract class DepthBuffer {
    private final int height;
    private final int width;

    public DepthBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract long getAllocatedMemory();

    /**
     * Scales fractions onto cell indices and truncates toward zero. For example, with width 101,
     * rx 0.5 gives column 50 and rx 1.0 gives column 100 (getMaxx). Fractions outside 0 to 1 give
     * indices outside the grid.
     */
    public float getDepthAt(double rx, double ry) {
        return getDepthAt((int) ((this.width - 1) * rx), (int) ((this.height - 1) * ry));
    }

    public final float get(int x, int y) {
        return getDepthAt(x, y);
    }

    public abstract float getDepthAt(int x, int y);

    public abstract float getDepthAt(int i);

    public final int getHeight() {
        return this.height;
    }

    public abstract float getMaxDepth();

    public int getMaxx() {
        return this.width - 1;
    }

    public int getMaxy() {
        return this.height - 1;
    }

    public abstract float getMinDepth();

    public final int getWidth() {
        return this.width;
    }

    /**
     * Float arguments are read as relative fractions, not as cell indices.
     */
    public float getDepthAt(float x, float y) {
        return getDepthAt((double) x, (double) y);
    }

    public abstract float[] toArray();
}
