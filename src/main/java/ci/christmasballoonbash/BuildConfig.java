package ci.christmasballoonbash;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
