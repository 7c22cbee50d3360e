/*
 * Acts as the Koin creation function for CatchListFragment. ModuleConfig indexes it under that
 * class as a factory, so each request calls invoke and receives a new, argument-free fragment.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.license.catches2.CatchListFragment;

/**
 * Factory for CatchListFragment; the arity 2 in the constructor matches the two parameters of invoke.
 */
public final class LibraryIndexFactory extends Lambda<CatchListFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CatchListFragment> {
	/**
	 * Shared instance without state; ModuleConfig passes it into the CatchListFragment bean
	 * definition.
	 */
	public static final LibraryIndexFactory INSTANCE = new LibraryIndexFactory();

	public LibraryIndexFactory() {
		super(2);
	}

	@Override
	public final CatchListFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws on a null scope or null parameters; neither value is forwarded to the fragment.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new CatchListFragment();
	}
}
