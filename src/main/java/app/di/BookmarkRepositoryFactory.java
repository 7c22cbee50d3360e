/*
 * Supplies the creation function that ModuleConfig registers under BathymetryListFragment. Koin
 * calls it with the resolving scope and lookup parameters and gets back a newly constructed list
 * fragment on every call.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.activity.map.bathymetry.list.BathymetryListFragment;

/**
 * Factory for BathymetryListFragment; the arity 2 in the constructor matches the two parameters of
 * invoke.
 */
public final class BookmarkRepositoryFactory extends Lambda<BathymetryListFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BathymetryListFragment> {
	/**
	 * Stateless singleton that ModuleConfig reads when it builds the BathymetryListFragment
	 * definition.
	 */
	public static final BookmarkRepositoryFactory INSTANCE = new BookmarkRepositoryFactory();

	public BookmarkRepositoryFactory() {
		super(2);
	}

	@Override
	public final BathymetryListFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// The null checks are the only use of the scope and parameters; the fragment needs
		// neither, so anything passed at lookup has no effect.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new BathymetryListFragment();
	}
}
