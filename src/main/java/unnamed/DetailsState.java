package unnamed;

import java.util.HashMap;

/**
 * Plain holder of details screen state; the maps are not filled in here.
 */
public final class DetailsState {
    public LibraryFile file;
    public String title;
    public HashMap tagMap;
    public HashMap fileMap;
    public HashMap ratingMap;
}
