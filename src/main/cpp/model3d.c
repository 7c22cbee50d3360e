/*
 * libmodel3d: the 3D map's triangulation of a tile's depth grid (DepthGridTileGenerator.processTile).
 * The grid's samples are the vertices; a rectangle of them is drawn as two triangles once every sample inside
 * lies within maxError of their planes, else it is split in four (in two along a side one cell long).
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

typedef struct {
    const float *depths;
    int width;
    float maxError;
    int *indices;
    int count, capacity;
} Grid;

static float depth(const Grid *g, int x, int y) {
    return g->depths[y * g->width + x];
}

static void emit(Grid *g, int a, int b, int c) {
    if (g->count + 3 > g->capacity) {
        g->capacity = g->capacity ? g->capacity * 2 : 3 * 512;
        g->indices = realloc(g->indices, sizeof(int) * g->capacity);
    }
    g->indices[g->count++] = a;
    g->indices[g->count++] = b;
    g->indices[g->count++] = c;
}

/* Whether the triangles (x0,y0)-(x0,y1)-(x1,y0) and (x1,y0)-(x0,y1)-(x1,y1) hold every sample within maxError. */
static int fits(const Grid *g, int x0, int y0, int x1, int y1) {
    float a = depth(g, x0, y0), b = depth(g, x1, y0), c = depth(g, x0, y1), d = depth(g, x1, y1);
    for (int y = y0; y <= y1; y++) {
        for (int x = x0; x <= x1; x++) {
            float u = (float) (x - x0) / (x1 - x0), v = (float) (y - y0) / (y1 - y0);
            float plane = u + v <= 1 ? a + u * (b - a) + v * (c - a) : d + (1 - u) * (c - d) + (1 - v) * (b - d);
            if (fabsf(plane - depth(g, x, y)) > g->maxError) return 0;
        }
    }
    return 1;
}

static void split(Grid *g, int x0, int y0, int x1, int y1) {
    if ((x1 - x0 == 1 && y1 - y0 == 1) || fits(g, x0, y0, x1, y1)) {
        int a = y0 * g->width + x0, b = y0 * g->width + x1, c = y1 * g->width + x0, d = y1 * g->width + x1;
        /* wound so that the generator's flipped face normal points up */
        emit(g, a, c, b);
        emit(g, b, c, d);
        return;
    }
    int mx = x1 - x0 > 1 ? (x0 + x1) / 2 : x1, my = y1 - y0 > 1 ? (y0 + y1) / 2 : y1;
    split(g, x0, y0, mx, my);
    if (mx < x1) split(g, mx, y0, x1, my);
    if (my < y1) split(g, x0, my, mx, y1);
    if (mx < x1 && my < y1) split(g, mx, my, x1, y1);
}

JNIEXPORT jintArray JNICALL Java_pl_nortalor_app_activity_map_bathymetry_context3d_entity_depthgrid_DepthGridTileGenerator_processTile(
        JNIEnv *env, jobject self, jint sizeX, jint sizeY, jfloatArray npts, jfloat maxError) {
    Grid g = {NULL, sizeX, maxError, NULL, 0, 0};
    jfloat *depths = (*env)->GetFloatArrayElements(env, npts, NULL);
    g.depths = depths;
    if (sizeX > 1 && sizeY > 1) split(&g, 0, 0, sizeX - 1, sizeY - 1);
    (*env)->ReleaseFloatArrayElements(env, npts, depths, JNI_ABORT);
    jintArray result = (*env)->NewIntArray(env, g.count);
    (*env)->SetIntArrayRegion(env, result, 0, g.count, g.indices);
    free(g.indices);
    return result;
}
