/*
 * Float helpers for interpolation and distance; maxCornerDistance keeps the farthest of a
 * rectangle's four corners from (x, y).
 */
package math;

public final class MathUtils {

  public static float lerp(float startValue, float endValue, float amount) {
    // An amount of 0 gives startValue and 1 gives endValue; 0.25 between 0 and 8 gives 2.
    return ((1 - amount) * startValue) + (amount * endValue);
  }

  public static float distance(float x1, float y1, float x2, float y2) {
    x1 = x2 - x1;
    y1 = y2 - y1;
    return (float) Math.hypot(x1, y1);
  }

  public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
    return max(distance(x, y, left, top),
        distance(x, y, right, top),
        distance(x, y, right, bottom),
        distance(x, y, left, bottom));
  }

  // Returns the largest of the four values.
  private static float max(float a, float b, float c, float d) {
    float r = a;
    // Ties fall through: a=3, b=5, c=5, d=2 picks c, which is still the maximum.
    if (a > b && a > c && a > d) {
      return r;
    } else if (b > c && b > d) {
      return b;
    } else if (c > d) {
      return c;
    }
    return d;
  }
}
