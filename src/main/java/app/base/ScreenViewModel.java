/*
 * Empty abstract base for screen view models, extending AndroidX ViewModel.
 */
package app.base;

import androidx.lifecycle.ViewModel;

public abstract class ScreenViewModel extends ViewModel {
}
