/*
 * Helpers that send tab switching on a TabActivity either to its tab layout or to its own swipeTo.
 */
package pl.nortalor.app.activity.base

fun TabActivity.swipeTabTo(position: Int, smoothScroll: Boolean) = tabLayout.swipeTo(position, smoothScroll)

fun swipeToTab(activity: TabActivity, position: Int, smoothScroll: Boolean) = activity.swipeTabTo(position, smoothScroll)

/**
 * Jumps straight to the tab with no scrolling animation.
 */
fun TabActivity.selectTab(position: Int) = swipeTo(position, false)

fun TabActivity.showOfflineNotice(tab: Int) = selectTab(tab)

/**
 * Without a logged-in user a tab host falls back to its first tab.
 */
fun showLogin(activity: TabActivity, populateFisheryList: Boolean = true) = activity.selectTab(0)

fun showLoginScreen(activity: TabActivity) = showLogin(activity)
