/*
 * Holds the AOT library name, assets directory and base path of an app bundle. Variant 1 replaces
 * a null library with "libapp.so" and a null assets directory with "flutter_assets"; any other
 * variant stores all three arguments unchanged, nulls included.
 */
package app.dashboard;

public final class AppBundleConfig {
    public final String aotLibrary;
    public final String assetsDir;
    public final String basePath;

    public AppBundleConfig(String aotLibrary, String assetsDir, String basePath, int variant) {
        // basePath is copied as given in both branches and never defaulted.
        switch (variant) {
            case 1:
                // Fall back to the default library and assets names.
                String library = aotLibrary;
                if (aotLibrary == null) {
                    library = "libapp.so";
                }

                String assets = assetsDir;
                if (assetsDir == null) {
                    assets = "flutter_assets";
                }

                this.aotLibrary = library;
                this.assetsDir = assets;
                this.basePath = basePath;
                break;
            default:
                this.aotLibrary = aotLibrary;
                this.assetsDir = assetsDir;
                this.basePath = basePath;
        }
    }
}
