/*
 * Produces LicensesTitleItem objects for the Koin factory definition that ModuleConfig keys by
 * LicensesTitleItem's class. Each call builds a new item with its no-argument constructor, so
 * nothing is shared between lookups.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.home.drawer.licenses.LicensesTitleItem;

/**
 * Factory for LicensesTitleItem; the arity 2 in the constructor matches the two parameters of invoke.
 */
public final class DownloadSchedulerFactory extends Lambda<LicensesTitleItem> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LicensesTitleItem> {
	/**
	 * Stateless singleton handed to ModuleConfig's LicensesTitleItem definition.
	 */
	public static final DownloadSchedulerFactory INSTANCE = new DownloadSchedulerFactory();

	public DownloadSchedulerFactory() {
		super(2);
	}

	@Override
	public final LicensesTitleItem invoke(org.koin.core.scope.Scope $receiver, org.koin.core.parameter.ParametersHolder it) {
		// Throws when either argument is null; neither is used afterward.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new LicensesTitleItem();
	}
}
