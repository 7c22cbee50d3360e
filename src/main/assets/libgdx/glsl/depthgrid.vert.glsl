attribute vec3 a_position;
attribute vec3 a_normal;

uniform mat4 u_modelMatrix;
uniform mat4 u_viewMatrix;
uniform mat4 u_projMatrix;
uniform mat3 u_normalMatrix;

varying vec3 v_normal;
varying vec3 v_worldPosition;

#include <depthBufferExt>

void main() {
    vec4 world = u_modelMatrix * vec4(a_position, 1.0);
    v_worldPosition = world.xyz;
    v_normal = u_normalMatrix * a_normal;
    gl_Position = db_logDepth(u_projMatrix * u_viewMatrix * world);
}
