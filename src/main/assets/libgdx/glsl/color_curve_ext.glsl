// Depth colour: the curve's segment for the depth maps its fraction of the maximum depth onto the palette,
// from its first colour at the surface (1) to its last at the deepest point (0).
uniform float u_cc_maxDepth;
uniform float u_cc_d1Threshold;
uniform float u_cc_d2Threshold;
uniform float u_cc_iCoeffsValid;
uniform vec2 u_cc_iCoeffs;
uniform float u_cc_jCoeffsValid;
uniform vec2 u_cc_jCoeffs;
uniform float u_cc_kCoeffsValid;
uniform vec2 u_cc_kCoeffs;
uniform vec3 u_cc_palette[CC_PALETTE_SIZE];

// generate <cc_getPaletteValue>

vec3 cc_getColor(float depth) {
    vec2 coeffs = u_cc_kCoeffs;
    if (depth < u_cc_d1Threshold && u_cc_iCoeffsValid > 0.5) coeffs = u_cc_iCoeffs;
    else if (depth <= u_cc_d2Threshold && u_cc_jCoeffsValid > 0.5) coeffs = u_cc_jCoeffs;
    else if (u_cc_kCoeffsValid < 0.5) coeffs = u_cc_jCoeffs;
    float x = clamp(depth / max(u_cc_maxDepth, 0.001), 0.0, 1.0);
    float position = clamp(coeffs.x * x + coeffs.y, 0.0, 1.0) * float(CC_PALETTE_MAX_IDX);
    int index = int(floor(position));
    return mix(cc_getPaletteValue(index), cc_getPaletteValue(int(min(float(index + 1), float(CC_PALETTE_MAX_IDX)))), fract(position));
}
