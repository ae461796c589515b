// Compile stand-in for a library-internal type that only the bundled library base app/core/ProviderBase returns (nothing calls it); it uses no member of it.
package source;

public interface Source {
}
