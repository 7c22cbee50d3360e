/*
 * Creates UserSettingsFragment objects for Koin. ModuleConfig registers this function under
 * UserSettingsFragment's class, so each resolution of that class runs invoke once and returns a
 * fresh fragment.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.account.settings.UserSettingsFragment;

/**
 * Factory for UserSettingsFragment; the arity 2 in the constructor matches the two parameters of
 * invoke.
 */
public final class DownloadQueueFactory extends Lambda<UserSettingsFragment> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, UserSettingsFragment> {
	/**
	 * The single instance ModuleConfig binds to the UserSettingsFragment definition; it holds no
	 * state.
	 */
	public static final DownloadQueueFactory INSTANCE = new DownloadQueueFactory();

	public DownloadQueueFactory() {
		super(2);
	}

	@Override
	public final UserSettingsFragment invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws if Koin passes a null scope or null parameters; otherwise both are unused, so
		// lookup parameters do not reach the fragment.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new UserSettingsFragment();
	}
}
