/*
 * Mutable holder of a name, an enabled flag, settings and a Context, with no logic.
 */
package config;

import settings.ConfigSettings;

import android.content.Context;

public final class ConfigEntry {
    public String name;
    public boolean enabled;
    public ConfigSettings settings;
    public Context context;
}
