package pl.nortalor.app;

/**
 * Automatyczna klasa konfiguracji builda.
 * Generowana przez narzędzia budowania podczas budowania projektu.
 */
public final class BuildConfig {
    /** Czy jest to wersja debug */
    public static final boolean DEBUG = false;

    /** Nazwa pakietu aplikacji */
    public static final String APPLICATION_ID = "pl.nortalor.app";

    /** Typ builda */
    public static final String BUILD_TYPE = "release";

    /** Nazwa wersji aplikacji */
    public static final String VERSION_NAME = "3.0.135";

    /** Kod wersji (numer builda) */
    public static final int VERSION_CODE = 135;

    /** Bazowy URL */
    public static final String BASE_URL = System.getProperty("nortalor.baseUrl");
}
