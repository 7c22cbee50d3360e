package app.di;

/**
 * Single class to hold AppModule information.
 */
public final class AppModule {
	/**
	 * App module to hold all dependencies
	 */
	public static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, ModuleConfig.INSTANCE);

	/**
	 * Returns the same module instance on every call, built once when this class is initialised.
	 */
	public static final org.koin.core.module.Module getModule() {
		return module;
	}
}
