package app.di;

import j.c0.c.l_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import j.c0.d.r_2;
import j.v;
import j.x.h_2;

import java.util.List;

import n.b.c.e.f_2;
import app.bathymetry.add.AddBathymetryFragment;
import app.activity.map.bathymetry.list.BathymetryListFragment;
import app.home.drawer.DownloadManager;
import app.account.settings.UserSettingsFragment;
import app.home.drawer.licenses.LicensesTitleItem;
import app.bathymetry.details.BathymetryDetailsFragment;
import app.license.info.LicenseInfoFragment;
import app.license.catches2.CatchListFragment;
import app.calendar.model.CatchDateFragment;
import app.fennetor.add.place.CatchPlaceFragment;
import app.fennetor.add.species.FishPickFragment;
import app.mobile.client.screens.fennetor.add.size.CatchSizeFragment;
import app.activity.fennetor.summary.CatchSummaryFragment;

/**
 * Defines the application wide module for {@link AppModule application module}.
 */
public final class ModuleConfig extends k_2 implements l_2 {
	public static final ModuleConfig INSTANCE = new ModuleConfig();

	public ModuleConfig() {
		super(1);
	}

	/**
	 * Registers a factory definition for each screen in the given module.
	 */
	public final void configure(n.b.c.i.a $receiver) {
		// Fails fast on a null module before any definition is registered, so a null receiver
		// leaves nothing half-registered.
		j_2.e($receiver, "$receiver");
		ReaderViewModelFactory addBathymetryFactory = ReaderViewModelFactory.INSTANCE;
		// Fresh options per definition; the trailing 2 and null are the defaults mask and marker
		// of a default-argument call, so only the first two flags are set.
		f_2 addBathymetryOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		// Fetched but never passed on; every definition below is built directly through the
		// constructor instead.
		n.b.c.e.d definitions = n.b.c.e.d.a;
		n.b.c.k.a addBathymetryScope = $receiver.b();
		// Empty list of secondary types, so each screen can be resolved only by its own class, not
		// by a supertype.
		List addBathymetryTypes = h_2.g();
		j.f0.b addBathymetryClass = r_2.a(AddBathymetryFragment.class);
		// One factory kind is shared by all thirteen definitions, so every lookup builds a new
		// instance rather than reusing one.
		n.b.c.e.e_2 factoryKind = n.b.c.e.e_2.Factory;
		// The screen class is the lookup key: two definitions for the same class with the same
		// scope and null qualifier would collide when added.
		n.b.c.e.a addBathymetryDefinition = new n.b.c.e.a<>(addBathymetryScope, addBathymetryClass, null, addBathymetryFactory, factoryKind, addBathymetryTypes, addBathymetryOptions, null, 128, null);
		// Adds the definition to the module's set; order matters only if two definitions share a
		// key.
		n.b.c.i.b.a($receiver.a(), addBathymetryDefinition);
		BookmarkRepositoryFactory bathymetryListFactory = BookmarkRepositoryFactory.INSTANCE;
		f_2 bathymetryListOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a bathymetryListScope = $receiver.b();
		List bathymetryListTypes = h_2.g();
		j.f0.b bathymetryListClass = r_2.a(BathymetryListFragment.class);
		n.b.c.e.a bathymetryListDefinition = new n.b.c.e.a<>(bathymetryListScope, bathymetryListClass, null, bathymetryListFactory, factoryKind, bathymetryListTypes, bathymetryListOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), bathymetryListDefinition);
		DownloadManagerFactory downloadManagerFactory = DownloadManagerFactory.INSTANCE;
		f_2 downloadManagerOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a downloadManagerScope = $receiver.b();
		List downloadManagerTypes = h_2.g();
		j.f0.b downloadManagerClass = r_2.a(DownloadManager.class);
		n.b.c.e.a downloadManagerDefinition = new n.b.c.e.a<>(downloadManagerScope, downloadManagerClass, null, downloadManagerFactory, factoryKind, downloadManagerTypes, downloadManagerOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), downloadManagerDefinition);
		// The factory's name does not match its screen; the definition is keyed by
		// UserSettingsFragment and that factory builds one.
		DownloadQueueFactory userSettingsFactory = DownloadQueueFactory.INSTANCE;
		f_2 userSettingsOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a userSettingsScope = $receiver.b();
		List userSettingsTypes = h_2.g();
		j.f0.b userSettingsClass = r_2.a(UserSettingsFragment.class);
		n.b.c.e.a userSettingsDefinition = new n.b.c.e.a<>(userSettingsScope, userSettingsClass, null, userSettingsFactory, factoryKind, userSettingsTypes, userSettingsOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), userSettingsDefinition);
		// Keyed by LicensesTitleItem, which is what this factory returns despite its name.
		DownloadSchedulerFactory licensesTitleFactory = DownloadSchedulerFactory.INSTANCE;
		f_2 licensesTitleOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a licensesTitleScope = $receiver.b();
		List licensesTitleTypes = h_2.g();
		j.f0.b licensesTitleClass = r_2.a(LicensesTitleItem.class);
		n.b.c.e.a licensesTitleDefinition = new n.b.c.e.a<>(licensesTitleScope, licensesTitleClass, null, licensesTitleFactory, factoryKind, licensesTitleTypes, licensesTitleOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), licensesTitleDefinition);
		ReaderPresenterFactory bathymetryDetailsFactory = ReaderPresenterFactory.INSTANCE;
		f_2 bathymetryDetailsOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a bathymetryDetailsScope = $receiver.b();
		List bathymetryDetailsTypes = h_2.g();
		j.f0.b bathymetryDetailsClass = r_2.a(BathymetryDetailsFragment.class);
		n.b.c.e.a bathymetryDetailsDefinition = new n.b.c.e.a<>(bathymetryDetailsScope, bathymetryDetailsClass, null, bathymetryDetailsFactory, factoryKind, bathymetryDetailsTypes, bathymetryDetailsOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), bathymetryDetailsDefinition);
		LibraryStoreFactory licenseInfoFactory = LibraryStoreFactory.INSTANCE;
		f_2 licenseInfoOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a licenseInfoScope = $receiver.b();
		List licenseInfoTypes = h_2.g();
		j.f0.b licenseInfoClass = r_2.a(LicenseInfoFragment.class);
		n.b.c.e.a licenseInfoDefinition = new n.b.c.e.a<>(licenseInfoScope, licenseInfoClass, null, licenseInfoFactory, factoryKind, licenseInfoTypes, licenseInfoOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), licenseInfoDefinition);
		LibraryIndexFactory catchListFactory = LibraryIndexFactory.INSTANCE;
		f_2 catchListOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a catchListScope = $receiver.b();
		List catchListTypes = h_2.g();
		j.f0.b catchListClass = r_2.a(CatchListFragment.class);
		n.b.c.e.a catchListDefinition = new n.b.c.e.a<>(catchListScope, catchListClass, null, catchListFactory, factoryKind, catchListTypes, catchListOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), catchListDefinition);
		ThemeConfigFactory catchDateFactory = ThemeConfigFactory.INSTANCE;
		f_2 catchDateOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a catchDateScope = $receiver.b();
		List catchDateTypes = h_2.g();
		j.f0.b catchDateClass = r_2.a(CatchDateFragment.class);
		n.b.c.e.a catchDateDefinition = new n.b.c.e.a<>(catchDateScope, catchDateClass, null, catchDateFactory, factoryKind, catchDateTypes, catchDateOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), catchDateDefinition);
		SessionStateFactory catchPlaceFactory = SessionStateFactory.INSTANCE;
		f_2 catchPlaceOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a catchPlaceScope = $receiver.b();
		List catchPlaceTypes = h_2.g();
		j.f0.b catchPlaceClass = r_2.a(CatchPlaceFragment.class);
		n.b.c.e.a catchPlaceDefinition = new n.b.c.e.a<>(catchPlaceScope, catchPlaceClass, null, catchPlaceFactory, factoryKind, catchPlaceTypes, catchPlaceOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), catchPlaceDefinition);
		UserProfileFactory fishPickFactory = UserProfileFactory.INSTANCE;
		f_2 fishPickOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a fishPickScope = $receiver.b();
		List fishPickTypes = h_2.g();
		j.f0.b fishPickClass = r_2.a(FishPickFragment.class);
		n.b.c.e.a fishPickDefinition = new n.b.c.e.a<>(fishPickScope, fishPickClass, null, fishPickFactory, factoryKind, fishPickTypes, fishPickOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), fishPickDefinition);
		// Keyed by CatchSizeFragment; the factory name does not describe what it builds.
		AuthTokenFactory catchSizeFactory = AuthTokenFactory.INSTANCE;
		f_2 catchSizeOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a catchSizeScope = $receiver.b();
		List catchSizeTypes = h_2.g();
		j.f0.b catchSizeClass = r_2.a(CatchSizeFragment.class);
		n.b.c.e.a catchSizeDefinition = new n.b.c.e.a<>(catchSizeScope, catchSizeClass, null, catchSizeFactory, factoryKind, catchSizeTypes, catchSizeOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), catchSizeDefinition);
		SettingsStoreFactory catchSummaryFactory = SettingsStoreFactory.INSTANCE;
		f_2 catchSummaryOptions = n.b.c.i.a.f($receiver, false, false, 2, null);
		n.b.c.k.a catchSummaryScope = $receiver.b();
		List catchSummaryTypes = h_2.g();
		j.f0.b catchSummaryClass = r_2.a(CatchSummaryFragment.class);
		n.b.c.e.a catchSummaryDefinition = new n.b.c.e.a<>(catchSummaryScope, catchSummaryClass, null, catchSummaryFactory, factoryKind, catchSummaryTypes, catchSummaryOptions, null, 128, null);
		n.b.c.i.b.a($receiver.a(), catchSummaryDefinition);
	}

	@Override
	public Object invoke(Object receiver) {
		// Adapter for the one-argument function interface; the arity 1 passed in the constructor
		// must match this single parameter.
		configure((n.b.c.i.a) receiver);
		// Returns the unit value because the function type requires a result even though
		// configuration has none.
		return v.a;
	}

}
