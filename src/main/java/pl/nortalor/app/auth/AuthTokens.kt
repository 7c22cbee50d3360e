package pl.nortalor.app.auth

/**
 * Representation of tokens used for authentication.
 */
class AuthTokens(val refreshToken: String, val accessToken: String)
