attribute vec3 a_position;
attribute vec3 a_normal;
attribute vec2 a_texCoord0;

uniform mat4 u_modelMatrix;
uniform mat4 u_viewMatrix;
uniform mat4 u_projMatrix;
uniform mat3 u_normalMatrix;

varying vec3 v_normal;
varying vec2 v_texCoord;

#include <depthBufferExt>

void main() {
    v_normal = u_normalMatrix * a_normal;
    v_texCoord = a_texCoord0;
    gl_Position = db_logDepth(u_projMatrix * u_viewMatrix * u_modelMatrix * vec4(a_position, 1.0));
}
