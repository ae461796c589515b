package model;

import java.util.ArrayList;

import models.Category;

/**
 * One sub-folder of the tattoo directory, shown as one page of the sheet. paths holds the three
 * bundled drawable names first, then the absolute paths of the downloaded files; count is how many
 * items the complete pack has, so the download cell shows while fewer are present.
 */
public class TattooItem extends Category {
    public String name;
    public int count;
    public ArrayList<String> paths = new ArrayList<>();

    public ArrayList<String> getData() {
        return paths;
    }

    public int getLimit() {
        return count;
    }

    @Override
    public String getType() {
        return name;
    }
}
