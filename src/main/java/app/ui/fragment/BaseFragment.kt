/*
 * Lets code in this package use app.ui.base.BaseFragment without qualifying it.
 */
package app.ui.fragment

typealias BaseFragment = app.ui.base.BaseFragment
