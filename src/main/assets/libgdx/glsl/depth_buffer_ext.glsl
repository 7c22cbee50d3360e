// Logarithmic depth between the camera's near and far planes, so that distant shores keep depth precision.
uniform float u_db_camNear;
uniform float u_db_camFar;

vec4 db_logDepth(vec4 clipPosition) {
    float w = max(clipPosition.w, u_db_camNear);
    clipPosition.z = (log2(w / u_db_camNear) / log2(u_db_camFar / u_db_camNear) * 2.0 - 1.0) * clipPosition.w;
    return clipPosition;
}
