/*
 * Base fragment that requires each subclass to name its layout id.
 */
package pl.nortalor.app.core.ui.mvvm

abstract class BaseFragment : app.ui.base.BaseFragment() {
    abstract fun getLayoutId(): Int
}
