/*
 * Gives Koin the function it calls to build a CatchSizeFragment. ModuleConfig registers this
 * function as a factory definition, so every lookup gets a new fragment made with the no-argument
 * constructor.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.mobile.client.screens.fennetor.add.size.CatchSizeFragment;

/**
 * Factory for CatchSizeFragment; the arity 2 in the constructor matches the two parameters of invoke.
 */
public final class AuthTokenFactory extends Lambda<CatchSizeFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CatchSizeFragment> {
	/**
	 * One stateless shared instance; ModuleConfig passes this object into its bean definition.
	 */
	public static final AuthTokenFactory INSTANCE = new AuthTokenFactory();

	public AuthTokenFactory() {
		super(2);
	}

	@Override
	public final CatchSizeFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws before any fragment is built if either argument is null; neither argument is read
		// after the check, so parameters given at lookup are ignored.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new CatchSizeFragment();
	}
}
