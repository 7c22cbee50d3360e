/*
 * Lets mapcontext code name mapcore.MapContext as MapContext.
 */
package mapcontext

typealias MapContext = mapcore.MapContext
