/*
 * Acts as Koin's creation function for CatchSummaryFragment, the last definition ModuleConfig
 * indexes. Being a factory, every lookup runs invoke and gets a new fragment made with the
 * no-argument constructor.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.activity.fennetor.summary.CatchSummaryFragment;

/**
 * Factory for CatchSummaryFragment; the arity 2 in the constructor matches the two parameters of
 * invoke.
 */
public final class SettingsStoreFactory extends Lambda<CatchSummaryFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CatchSummaryFragment> {
	/**
	 * The one shared instance, holding no state, that ModuleConfig passes into the
	 * CatchSummaryFragment definition.
	 */
	public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

	public SettingsStoreFactory() {
		super(2);
	}

	@Override
	public final CatchSummaryFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws when either argument is null; the scope and parameters are not read afterward.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new CatchSummaryFragment();
	}
}
