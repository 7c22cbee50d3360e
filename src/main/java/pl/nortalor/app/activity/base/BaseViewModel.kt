/*
 * Makes the shared base view model reachable under this package name as well.
 */
package pl.nortalor.app.activity.base

typealias BaseViewModel = app.ui.base.BaseViewModel
