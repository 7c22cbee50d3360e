/*
 * Builds CatchPlaceFragment instances for the Koin factory definition that ModuleConfig keys by
 * CatchPlaceFragment's class. Each invocation constructs a new fragment with no arguments and
 * keeps no reference to it.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.fennetor.add.place.CatchPlaceFragment;

/**
 * Factory for CatchPlaceFragment; the arity 2 in the constructor matches the two parameters of invoke.
 */
public final class SessionStateFactory extends Lambda<CatchPlaceFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CatchPlaceFragment> {
	/**
	 * Stateless singleton used as the definition function for CatchPlaceFragment.
	 */
	public static final SessionStateFactory INSTANCE = new SessionStateFactory();

	public SessionStateFactory() {
		super(2);
	}

	@Override
	public final CatchPlaceFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws if Koin supplies a null scope or null parameters; neither value is used after the
		// check.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new CatchPlaceFragment();
	}
}
