/*
 * Builds a new DownloadManager for the Koin factory definition that ModuleConfig keys by
 * DownloadManager's class. Nothing is cached here, and each invocation returns a separate object.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.home.drawer.DownloadManager;

/**
 * Factory for DownloadManager; the arity 2 in the constructor matches the two parameters of invoke.
 */
public final class DownloadManagerFactory extends Lambda<DownloadManager> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DownloadManager> {
	/**
	 * Shared stateless instance, used by ModuleConfig as the definition function.
	 */
	public static final DownloadManagerFactory INSTANCE = new DownloadManagerFactory();

	public DownloadManagerFactory() {
		super(2);
	}

	@Override
	public final DownloadManager invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws on a null scope or null parameters; after that both are ignored and the
		// constructor takes no arguments.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new DownloadManager();
	}
}
