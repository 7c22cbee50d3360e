attribute vec4 a_position;
attribute vec4 a_color;
attribute vec2 a_texCoord0;

uniform mat4 u_modelMatrix;
uniform mat4 u_viewMatrix;
uniform mat4 u_projMatrix;

varying vec4 v_color;
varying vec2 v_texCoord;

#include <depthBufferExt>

void main() {
    v_color = a_color;
    v_color.a = v_color.a * (255.0 / 254.0);
    v_texCoord = a_texCoord0;
    gl_Position = db_logDepth(u_projMatrix * u_viewMatrix * u_modelMatrix * a_position);
}
