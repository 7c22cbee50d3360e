/*
 * Reuses the bought-licences view model unchanged for the account licences screen, only passing
 * the repository to its constructor.
 */
package pl.nortalor.app.activity.account.license

import pl.nortalor.app.activity.fishinglicense.list.bought.BoughtLicencesViewModel
import pl.nortalor.app.repository.FishingLicensesRepository

class UserLicensesViewModel(
    fishingLicensesRepository: FishingLicensesRepository,
) : BoughtLicencesViewModel(fishingLicensesRepository)
