// Stand-in for the Unicorn file picker's ConfigBuilder.
package abhishekti7.unicorn.filepicker;

public final class ConfigBuilder {
    private final UnicornFilePicker picker;
    boolean selectMultipleFiles;
    /**
     * These settings are only stored, but the real library applies them to its own browser.
     */
    private String rootDirectory;
    private boolean showHiddenFiles;
    private String[] filters = new String[0];
    private boolean addItemDivider;
    private int themeResId;

    ConfigBuilder(UnicornFilePicker picker) { this.picker = picker; }

    public ConfigBuilder selectMultipleFiles(boolean select) { selectMultipleFiles = select; return this; }
    public ConfigBuilder setRootDirectory(String path) { rootDirectory = path; return this; }
    public ConfigBuilder showHiddenFiles(boolean show) { showHiddenFiles = show; return this; }
    public ConfigBuilder setFilters(String[] filters) { this.filters = filters; return this; }
    public ConfigBuilder addItemDivider(boolean add) { addItemDivider = add; return this; }
    public ConfigBuilder theme(int themeResId) { this.themeResId = themeResId; return this; }
    public UnicornFilePicker build() { return picker; }
}
