/*
 * Represents a grid in which every cell has the same depth, so it stores one float instead of a
 * full array. Reads by any coordinate or index return that depth, and the minimum and maximum both
 * equal it.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid;

public final class SingleDepthBuffer extends DepthBuffer {
    private final long allocatedMemory;
    private final float depth;
    private final float maxDepth;
    private final float minDepth;

    public SingleDepthBuffer(int width, int height, float depth) {
        super(width, height);
        this.depth = depth;
        this.minDepth = depth;
        this.maxDepth = depth;
        // Reports 4 bytes, the size of the one stored float, whatever the grid's width and height.
        this.allocatedMemory = 4L;
    }

    @Override // pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthBuffer
    public long getAllocatedMemory() {
        return this.allocatedMemory;
    }

    public final float getDepth() {
        return this.depth;
    }

    @Override // pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthBuffer
    public float getDepthAt(int i, int i2) {
        return this.depth;
    }

    @Override // pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthBuffer
    public float getMaxDepth() {
        return this.maxDepth;
    }

    @Override // pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthBuffer
    public float getMinDepth() {
        return this.minDepth;
    }

    @Override // pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthBuffer
    public float[] toArray() {
        // Builds a full array of width times height copies of the depth. This uses memory in
        // proportion to the grid size even though the buffer itself stores only one value.
        int width = getWidth() * getHeight();
        float[] fArr = new float[width];
        for (int i = 0; i < width; i++) {
            fArr[i] = this.depth;
        }
        return fArr;
    }

    @Override // pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthBuffer
    public float getDepthAt(int i) {
        return this.depth;
    }
}
