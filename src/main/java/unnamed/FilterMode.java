package unnamed;

/**
 * Texture filters; the mip-map ones need every texture level.
 */
public enum FilterMode {
    Nearest, Linear, MipMap;

    /**
     * Only MipMap counts. Nearest and Linear need just one texture level.
     */
    public boolean isMipMap() {
        return this == MipMap;
    }
}
