// Compile stand-in for a library-internal type that only the bundled library holder config/ConfigEntry keeps (nothing calls it); it uses no member of it.
package settings;

public class ConfigSettings {
}
