/*
 * Produces CatchDateFragment objects for the factory definition ModuleConfig registers under that
 * class. Koin calls invoke once per resolution, so callers never share a fragment.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.calendar.model.CatchDateFragment;

/**
 * Factory for CatchDateFragment; the arity 2 in the constructor matches the two parameters of invoke.
 */
public final class ThemeConfigFactory extends Lambda<CatchDateFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CatchDateFragment> {
	/**
	 * Stateless singleton referenced by ModuleConfig's CatchDateFragment definition.
	 */
	public static final ThemeConfigFactory INSTANCE = new ThemeConfigFactory();

	public ThemeConfigFactory() {
		super(2);
	}

	@Override
	public final CatchDateFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws on a null scope or null parameters; neither is forwarded to the no-argument
		// constructor.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new CatchDateFragment();
	}
}
