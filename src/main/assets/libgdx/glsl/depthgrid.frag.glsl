#ifdef FRAGMENT_HIGHP_FLOAT_SUPPORT
precision highp float;
#else
precision mediump float;
#endif

uniform vec2 u_depthPickerPoint;

varying vec3 v_normal;
varying vec3 v_worldPosition;

#include <lightsExt>
#include <colorCurveExt>

void main() {
    vec3 color = lights_apply(cc_getColor(-v_worldPosition.y), v_normal);
    // A ring around the depth picker's point
    float distanceToPicker = distance(v_worldPosition.xz, u_depthPickerPoint);
    if (distanceToPicker > 1.5 && distanceToPicker < 2.5) color = vec3(0.7, 0.13, 0.13);
    gl_FragColor = vec4(color, 1.0);
}
