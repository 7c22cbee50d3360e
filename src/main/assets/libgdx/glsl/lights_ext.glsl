// The sun: a directional light in view space, with a little ambient light so that its shadow side stays readable.
struct DirLight {
    vec3 dir;
    vec3 color;
};
uniform DirLight u_dirLight;

vec3 lights_apply(vec3 color, vec3 viewNormal) {
    float diffuse = max(dot(normalize(viewNormal), -u_dirLight.dir), 0.0);
    return color * (vec3(0.35) + 0.65 * diffuse * u_dirLight.color);
}
