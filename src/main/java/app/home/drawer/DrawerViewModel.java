/*
 * Drawer view model whose only code joins Koin by returning KoinComponent's default container.
 */
package app.home.drawer;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.base.ScreenViewModel;

public final class DrawerViewModel extends ScreenViewModel implements KoinComponent {
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
