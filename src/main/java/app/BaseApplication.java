package app;

import ads.ColorPaletteApplication;

/**
 * The application base class CustomApp names: the app's Application with the colour tables.
 */
public abstract class BaseApplication extends ColorPaletteApplication {
}
