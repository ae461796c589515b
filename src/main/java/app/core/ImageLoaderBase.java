package app.core;

import feature.Feature;

/**
 * Combines the glide base class with the Feature interface; adds no members.
 */
public abstract class ImageLoaderBase extends com.bumptech.glide.c_2 implements Feature
{

}
