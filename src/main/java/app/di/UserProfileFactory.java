/*
 * Supplies FishPickFragment instances to Koin through the factory definition ModuleConfig keys by
 * FishPickFragment's class. Each call returns a newly built fragment, with no caching here.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.fennetor.add.species.FishPickFragment;

/**
 * Factory for FishPickFragment; the arity 2 in the constructor matches the two parameters of invoke.
 */
public final class UserProfileFactory extends Lambda<FishPickFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FishPickFragment> {
	/**
	 * Shared stateless instance, used as the FishPickFragment definition function.
	 */
	public static final UserProfileFactory INSTANCE = new UserProfileFactory();

	public UserProfileFactory() {
		super(2);
	}

	@Override
	public final FishPickFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws if either argument is null; after that both are ignored, so lookup parameters
		// have no effect.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new FishPickFragment();
	}
}
