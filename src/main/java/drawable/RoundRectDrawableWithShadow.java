/*
 * Rounded-rectangle shadow drawable whose two static methods compute how far content must be inset
 * from the shadow and the corners.
 */
package drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import android.graphics.Rect;

public class RoundRectDrawableWithShadow extends DrawableWrapper {

  /**
   * At a corner of radius r, the arc's 45 degree point lies r times (1 - COS_45), about 0.293 r,
   * in from each straight edge.
   */
  static final double COS_45 = Math.cos(Math.toRadians(45));

  public static float calculateInset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
    // Example: shadow 4 and radius 10 give 4 + 2.93, about 6.93, with corner padding, otherwise 4.
    return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
  }

  public static float calculateBackgroundInset(float maxShadowSize, float shadowSize, boolean addPaddingForCorners) {
    float inset = 1.5f * maxShadowSize;
    if (addPaddingForCorners)
      return (float) (inset + (1 - COS_45) * shadowSize);
    return inset;
  }

  protected RoundRectDrawableWithShadow() {
    super(null);
  }

  public final void setCornerRadius(float cornerRadius) {
    throw null;
  }

  public void setShadowSize(float shadowSize, float maxShadowSize) {
    throw null;
  }

  @Override
  public boolean getPadding(Rect padding) {
    throw null;
  }

  public void setMaxShadowSize(float maxShadowSize) {
    throw null;
  }

  public float getCornerRadius() {
    throw null;
  }
}
