// Compile stand-in for a library-internal type that only the bundled library interface config/TagResolver takes (nothing calls it); it uses no member of it.
package tags;

public class Tag {
}
