/*
 * Builds LicenseInfoFragment instances when Koin resolves that class through the factory
 * definition set up in ModuleConfig. Every invocation returns a newly constructed fragment and
 * keeps no reference to it.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.license.info.LicenseInfoFragment;

/**
 * Factory for LicenseInfoFragment; the arity 2 in the constructor matches the two parameters of invoke.
 */
public final class LibraryStoreFactory extends Lambda<LicenseInfoFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LicenseInfoFragment> {
	/**
	 * The stateless object ModuleConfig uses as the LicenseInfoFragment definition function.
	 */
	public static final LibraryStoreFactory INSTANCE = new LibraryStoreFactory();

	public LibraryStoreFactory() {
		super(2);
	}

	@Override
	public final LicenseInfoFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws if either argument is null; the scope and parameters are otherwise unused, so
		// lookup parameters are dropped.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new LicenseInfoFragment();
	}
}
