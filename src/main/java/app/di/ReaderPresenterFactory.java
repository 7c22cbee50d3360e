/*
 * Provides the Koin creation function for BathymetryDetailsFragment. ModuleConfig registers it as
 * a factory definition keyed by that class, so every resolution calls invoke and gets a new
 * fragment built without arguments.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.bathymetry.details.BathymetryDetailsFragment;

/**
 * Factory for BathymetryDetailsFragment; the arity 2 in the constructor matches the two parameters
 * of invoke.
 */
public final class ReaderPresenterFactory extends Lambda<BathymetryDetailsFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BathymetryDetailsFragment> {
	/**
	 * Single stateless instance that ModuleConfig binds to the BathymetryDetailsFragment
	 * definition.
	 */
	public static final ReaderPresenterFactory INSTANCE = new ReaderPresenterFactory();

	public ReaderPresenterFactory() {
		super(2);
	}

	@Override
	public final BathymetryDetailsFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws if the scope or parameters are null; beyond this check neither is read, so lookup
		// parameters never reach the fragment.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new BathymetryDetailsFragment();
	}
}
