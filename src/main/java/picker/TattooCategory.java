package picker;

import java.util.ArrayList;

import model.TattooItem;

/**
 * One top folder of the tattoo directory ("SixPacks" or "Tattoos") with one item per sub-folder.
 */
public final class TattooCategory {
    public String name;
    public ArrayList<TattooItem> items;
}
