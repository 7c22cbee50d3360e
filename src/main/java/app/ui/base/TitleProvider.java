package app.ui.base;

/**
 * Provides a title string resource.
 */
public interface TitleProvider {

    /**
     * Returns a string resource id; BaseFragment defaults to app_name.
     */
    int getTitle();

}
