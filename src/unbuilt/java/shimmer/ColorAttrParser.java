/*
 * Attribute builder over a ShimmerConfig. Variant 1 clears alphaMode and reads two color
 * attributes itself after the base parsing. Any other variant sets alphaMode and leaves all
 * parsing to AttributeBuilder.
 */
package shimmer;

import android.content.res.TypedArray;

import builders.AttributeBuilder;

public final class ColorAttrParser extends AttributeBuilder {

  public final int variant;

  public ColorAttrParser(int variant) {
    super(7);
    this.variant = variant;

    switch (variant){
      case 1:
        ((ShimmerConfig) config).alphaMode = false;
        break;
      default:
        ((ShimmerConfig) config).alphaMode = true;
        break;

    }

  }

  @Override
  public AttributeBuilder consumeAttributes(TypedArray a) {

    switch (variant){
      case 1:
        super.consumeAttributes(a);

        if (a.hasValue(2)) {

          int highlightColor = a.getColor(2, ((ShimmerConfig) config).highlightColor);
          ShimmerConfig shimmer = (ShimmerConfig) config;
          // Keep the existing alpha, take only the RGB part of the attribute
          shimmer.highlightColor = 0xFF000000 & shimmer.highlightColor | 0x00FFFFFF & highlightColor;
        }
        if (a.hasValue(12)) {
          // Unlike the highlight, the base color is taken whole, alpha included.
          int baseColor = a.getColor(12, ((ShimmerConfig) config).baseColor);
          ((ShimmerConfig) config).baseColor = baseColor;
        }
        return this;
      default:
        return super.consumeAttributes(a);
    }


  }
}
