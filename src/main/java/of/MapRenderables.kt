/*
 * Makes rendering.Renderable available in this package under the same name.
 */
package of

typealias Renderable = rendering.Renderable
