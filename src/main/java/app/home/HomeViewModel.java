/*
 * Home screen view model with no state or behavior of its own.
 */
package app.home;

import app.base.ScreenViewModel;

public final class HomeViewModel extends ScreenViewModel {
}
