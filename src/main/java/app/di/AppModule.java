package app.di;

/**
 * Single class to hold AppModule information.
 */
public final class AppModule {
	/**
	 * App module to hold all dependencies
	 */
	public static final n.b.c.i.a module = n.b.d.b.b(false, false, ModuleConfig.INSTANCE, 3, null);

	/**
	 * Returns the same module instance on every call, built once when this class is initialised.
	 */
	public static final n.b.c.i.a getModule() {
		return module;
	}
}
