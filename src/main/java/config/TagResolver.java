/*
 * Declares handling a Tag and returning a label string.
 */
package config;

import tags.Tag;

public interface TagResolver {
    void handle(Tag tag);

    String getLabel();
}
