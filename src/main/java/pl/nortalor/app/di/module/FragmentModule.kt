/*
 * Registers five fragment classes with Koin so that each request for one of them yields a freshly
 * built instance, made with the no-argument constructor.
 */
package pl.nortalor.app.di.module

import org.koin.dsl.module
import pl.nortalor.app.activity.account.user.UserFragment
import pl.nortalor.app.activity.account.user.license.UserLicensesFragment
import pl.nortalor.app.activity.account.user.settings.UserSettingsFragment
import pl.nortalor.app.activity.map.bathymetry.add.AddBathymetryMapFragment
import pl.nortalor.app.activity.map.bathymetry.list.BathymetryListFragment

val fragmentModule = module {
    // Declared as factory rather than single, so two callers never receive the same fragment
    // object.
    factory {
        AddBathymetryMapFragment()
    }

    factory {
        BathymetryListFragment()
    }

    factory {
        UserFragment()
    }

    factory {
        UserSettingsFragment()
    }

    factory {
        UserLicensesFragment()
    }
}
