/*
 * Fills a Koin module with thirteen factory definitions, one for each screen or item class, each
 * backed by a singleton function object from this package. AppModule hands INSTANCE to Koin's
 * module builder, which calls invoke with the new Module; invoke casts it and delegates to
 * configure. Every definition uses the root scope qualifier, no qualifier of its own, no secondary
 * types and the Factory kind. As a result, each lookup of one of these classes runs its function
 * object and returns a fresh instance.
 */
package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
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
public final class ModuleConfig extends Lambda implements Function1 {
	/**
	 * Stateless singleton that AppModule passes to Koin's module builder as the module
	 * declaration.
	 */
	public static final ModuleConfig INSTANCE = new ModuleConfig();

	/**
	 * Arity 1 matches invoke, which takes the single Module receiver.
	 */
	public ModuleConfig() {
		super(1);
	}

	/**
	 * Registers a factory definition for each screen in the given module.
	 */
	public final void configure(Module $receiver) {
		// Throws before any definition is indexed when the receiver is null.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		// Every block below repeats four steps: take the function object, use the root scope
		// qualifier as the definition's scope, give an empty list of secondary types, and key the
		// definition by the Kotlin class of what that function returns.
		ReaderViewModelFactory addBathymetryFactory = ReaderViewModelFactory.INSTANCE;
		Qualifier addBathymetryScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List addBathymetryTypes = CollectionsKt.emptyList();
		// This class must be the type ReaderViewModelFactory.invoke returns, because Koin finds
		// the definition by this class and casts the result to it.
		KClass addBathymetryClass = Reflection.getOrCreateKotlinClass(AddBathymetryFragment.class);
		// Shared by all thirteen definitions. The Factory kind caches no instance, so every
		// resolution calls the function object again.
		Kind factoryKind = Kind.Factory;
		// The null third argument is the qualifier, so this definition is matched by class alone.
		// The empty type list means AddBathymetryFragment cannot be fetched through a supertype or
		// interface.
		BeanDefinition addBathymetryDefinition = new BeanDefinition<>(addBathymetryScope, addBathymetryClass, null, addBathymetryFactory, factoryKind, addBathymetryTypes);
		// Indexing the wrapped definition under its primary type is what makes it resolvable; the
		// BeanDefinition above is unreachable without it. For example, two root-scope requests for
		// AddBathymetryFragment run ReaderViewModelFactory.invoke twice and return two distinct
		// fragments.
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(addBathymetryDefinition));
		// BookmarkRepositoryFactory returns BathymetryListFragment, the key class for this entry.
		BookmarkRepositoryFactory bathymetryListFactory = BookmarkRepositoryFactory.INSTANCE;
		Qualifier bathymetryListScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List bathymetryListTypes = CollectionsKt.emptyList();
		KClass bathymetryListClass = Reflection.getOrCreateKotlinClass(BathymetryListFragment.class);
		BeanDefinition bathymetryListDefinition = new BeanDefinition<>(bathymetryListScope, bathymetryListClass, null, bathymetryListFactory, factoryKind, bathymetryListTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(bathymetryListDefinition));
		// DownloadManagerFactory returns DownloadManager, which keys this entry.
		DownloadManagerFactory downloadManagerFactory = DownloadManagerFactory.INSTANCE;
		Qualifier downloadManagerScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List downloadManagerTypes = CollectionsKt.emptyList();
		KClass downloadManagerClass = Reflection.getOrCreateKotlinClass(DownloadManager.class);
		BeanDefinition downloadManagerDefinition = new BeanDefinition<>(downloadManagerScope, downloadManagerClass, null, downloadManagerFactory, factoryKind, downloadManagerTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(downloadManagerDefinition));
		// DownloadQueueFactory returns UserSettingsFragment, so that class is this entry's key.
		DownloadQueueFactory userSettingsFactory = DownloadQueueFactory.INSTANCE;
		Qualifier userSettingsScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List userSettingsTypes = CollectionsKt.emptyList();
		KClass userSettingsClass = Reflection.getOrCreateKotlinClass(UserSettingsFragment.class);
		BeanDefinition userSettingsDefinition = new BeanDefinition<>(userSettingsScope, userSettingsClass, null, userSettingsFactory, factoryKind, userSettingsTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(userSettingsDefinition));
		// DownloadSchedulerFactory returns LicensesTitleItem, the key for this entry.
		DownloadSchedulerFactory licensesTitleFactory = DownloadSchedulerFactory.INSTANCE;
		Qualifier licensesTitleScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List licensesTitleTypes = CollectionsKt.emptyList();
		KClass licensesTitleClass = Reflection.getOrCreateKotlinClass(LicensesTitleItem.class);
		BeanDefinition licensesTitleDefinition = new BeanDefinition<>(licensesTitleScope, licensesTitleClass, null, licensesTitleFactory, factoryKind, licensesTitleTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(licensesTitleDefinition));
		// ReaderPresenterFactory builds BathymetryDetailsFragment.
		ReaderPresenterFactory bathymetryDetailsFactory = ReaderPresenterFactory.INSTANCE;
		Qualifier bathymetryDetailsScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List bathymetryDetailsTypes = CollectionsKt.emptyList();
		KClass bathymetryDetailsClass = Reflection.getOrCreateKotlinClass(BathymetryDetailsFragment.class);
		BeanDefinition bathymetryDetailsDefinition = new BeanDefinition<>(bathymetryDetailsScope, bathymetryDetailsClass, null, bathymetryDetailsFactory, factoryKind, bathymetryDetailsTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(bathymetryDetailsDefinition));
		// LibraryStoreFactory builds LicenseInfoFragment.
		LibraryStoreFactory licenseInfoFactory = LibraryStoreFactory.INSTANCE;
		Qualifier licenseInfoScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List licenseInfoTypes = CollectionsKt.emptyList();
		KClass licenseInfoClass = Reflection.getOrCreateKotlinClass(LicenseInfoFragment.class);
		BeanDefinition licenseInfoDefinition = new BeanDefinition<>(licenseInfoScope, licenseInfoClass, null, licenseInfoFactory, factoryKind, licenseInfoTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(licenseInfoDefinition));
		// LibraryIndexFactory builds CatchListFragment.
		LibraryIndexFactory catchListFactory = LibraryIndexFactory.INSTANCE;
		Qualifier catchListScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List catchListTypes = CollectionsKt.emptyList();
		KClass catchListClass = Reflection.getOrCreateKotlinClass(CatchListFragment.class);
		BeanDefinition catchListDefinition = new BeanDefinition<>(catchListScope, catchListClass, null, catchListFactory, factoryKind, catchListTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(catchListDefinition));
		// ThemeConfigFactory builds CatchDateFragment.
		ThemeConfigFactory catchDateFactory = ThemeConfigFactory.INSTANCE;
		Qualifier catchDateScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List catchDateTypes = CollectionsKt.emptyList();
		KClass catchDateClass = Reflection.getOrCreateKotlinClass(CatchDateFragment.class);
		BeanDefinition catchDateDefinition = new BeanDefinition<>(catchDateScope, catchDateClass, null, catchDateFactory, factoryKind, catchDateTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(catchDateDefinition));
		// SessionStateFactory builds CatchPlaceFragment.
		SessionStateFactory catchPlaceFactory = SessionStateFactory.INSTANCE;
		Qualifier catchPlaceScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List catchPlaceTypes = CollectionsKt.emptyList();
		KClass catchPlaceClass = Reflection.getOrCreateKotlinClass(CatchPlaceFragment.class);
		BeanDefinition catchPlaceDefinition = new BeanDefinition<>(catchPlaceScope, catchPlaceClass, null, catchPlaceFactory, factoryKind, catchPlaceTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(catchPlaceDefinition));
		// UserProfileFactory builds FishPickFragment.
		UserProfileFactory fishPickFactory = UserProfileFactory.INSTANCE;
		Qualifier fishPickScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List fishPickTypes = CollectionsKt.emptyList();
		KClass fishPickClass = Reflection.getOrCreateKotlinClass(FishPickFragment.class);
		BeanDefinition fishPickDefinition = new BeanDefinition<>(fishPickScope, fishPickClass, null, fishPickFactory, factoryKind, fishPickTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(fishPickDefinition));
		// AuthTokenFactory builds CatchSizeFragment.
		AuthTokenFactory catchSizeFactory = AuthTokenFactory.INSTANCE;
		Qualifier catchSizeScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List catchSizeTypes = CollectionsKt.emptyList();
		KClass catchSizeClass = Reflection.getOrCreateKotlinClass(CatchSizeFragment.class);
		BeanDefinition catchSizeDefinition = new BeanDefinition<>(catchSizeScope, catchSizeClass, null, catchSizeFactory, factoryKind, catchSizeTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(catchSizeDefinition));
		// This is the last entry, and SettingsStoreFactory builds CatchSummaryFragment. Each key
		// class appears once, so no entry shares a key with another and the block order does not
		// change what resolves.
		SettingsStoreFactory catchSummaryFactory = SettingsStoreFactory.INSTANCE;
		Qualifier catchSummaryScope = ScopeRegistry.Companion.getRootScopeQualifier();
		List catchSummaryTypes = CollectionsKt.emptyList();
		KClass catchSummaryClass = Reflection.getOrCreateKotlinClass(CatchSummaryFragment.class);
		BeanDefinition catchSummaryDefinition = new BeanDefinition<>(catchSummaryScope, catchSummaryClass, null, catchSummaryFactory, factoryKind, catchSummaryTypes);
		$receiver.indexPrimaryType(new FactoryInstanceFactory<>(catchSummaryDefinition));
	}

	@Override
	public Object invoke(Object receiver) {
		// The cast assumes Koin passes a Module and throws ClassCastException for anything else.
		// Returning Unit.INSTANCE meets the Function1 contract for a declaration that produces no
		// value.
		configure((Module) receiver);
		return Unit.INSTANCE;
	}

}
