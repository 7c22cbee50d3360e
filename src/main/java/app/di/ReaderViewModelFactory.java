/*
 * Creates AddBathymetryFragment objects when Koin resolves that class. This is the first
 * definition ModuleConfig indexes, and as a factory it yields a separate fragment on each call,
 * built with the no-argument constructor.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.bathymetry.add.AddBathymetryFragment;

/**
 * Factory for AddBathymetryFragment; the arity 2 in the constructor matches the two parameters of
 * invoke.
 */
public final class ReaderViewModelFactory extends Lambda<AddBathymetryFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AddBathymetryFragment> {
	/**
	 * Shared stateless object, passed by ModuleConfig into the AddBathymetryFragment bean
	 * definition.
	 */
	public static final ReaderViewModelFactory INSTANCE = new ReaderViewModelFactory();

	public ReaderViewModelFactory() {
		super(2);
	}

	@Override
	public final AddBathymetryFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws on either null argument; afterward neither is used, so any parameters supplied at
		// lookup are ignored.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new AddBathymetryFragment();
	}
}
