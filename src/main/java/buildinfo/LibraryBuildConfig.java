package buildinfo;

/**
 * Build values of the billing client, read by reflection.
 */
public final class LibraryBuildConfig {
    public static final String VERSION_NAME = "6.1.0";
}
