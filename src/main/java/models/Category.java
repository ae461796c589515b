package models;

/**
 * A sheet category whose type names its pack folder and its download key.
 */
public abstract class Category {
    public abstract String getType();
}
