#ifdef FRAGMENT_HIGHP_FLOAT_SUPPORT
precision highp float;
#else
precision mediump float;
#endif

uniform vec4 u_diffuseColor;
uniform sampler2D u_diffuseTexture;
uniform int u_useDiffuseTexture;
uniform sampler2D u_normalTexture;
uniform int u_useNormalTexture;
uniform float u_opacity;

varying vec3 v_normal;
varying vec2 v_texCoord;

#include <lightsExt>

void main() {
    vec4 color = u_diffuseColor;
    if (u_useDiffuseTexture == 1) color *= texture2D(u_diffuseTexture, v_texCoord);
    vec3 normal = v_normal;
    if (u_useNormalTexture == 1) normal = texture2D(u_normalTexture, v_texCoord).xyz * 2.0 - 1.0;
    gl_FragColor = vec4(lights_apply(color.rgb, normal), color.a * u_opacity);
}
