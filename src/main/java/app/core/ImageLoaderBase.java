package app.core;

import feature.Feature;

/**
 * An abstract base that implements Feature; adds no members.
 */
public abstract class ImageLoaderBase implements Feature
{

}
