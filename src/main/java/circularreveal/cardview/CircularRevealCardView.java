/*
 * A CardView that hands circular reveal work to a CircularRevealHelper made in the constructor.
 * Reveal info, scrim color, overlay drawable and the reveal cache calls all forward to that
 * helper, and draw and isOpaque go through it too. The helper calls back into actualDraw and
 * actualIsOpaque when it needs the card's own painting and opacity.
 */
package circularreveal.cardview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class CircularRevealCardView extends androidx.cardview.widget.CardView implements CircularRevealWidget {

  private CircularRevealHelper helper;

  public CircularRevealCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    helper = new CircularRevealHelper(this);
  }

  @Override
  public void buildCircularRevealCache() {
    // Every reveal call dereferences helper without a null check; the constructor sets it.
    helper.buildCircularRevealCache();
  }

  @Override
  public void destroyCircularRevealCache() {
    helper.destroyCircularRevealCache();
  }

  @Override
  public void draw(Canvas canvas) {
    // Until the constructor has assigned helper, drawing falls back to plain CardView painting.
    if (helper != null) {
      helper.draw(canvas);
    } else {
      super.draw(canvas);
    }
  }

  public Drawable getCircularRevealOverlayDrawable() {
    return helper.getCircularRevealOverlayDrawable();
  }

  @Override
  public int getCircularRevealScrimColor() {
    return helper.getCircularRevealScrimColor();
  }

  @Override
  public RevealInfo getRevealInfo() {
    return helper.getRevealInfo();
  }

  @Override
  public boolean isOpaque() {
    // Same fallback as draw while helper is still unassigned.
    if (helper != null) {
      return helper.isOpaque();
    } else {
      return super.isOpaque();
    }
  }

  @Override
  public void setCircularRevealOverlayDrawable(Drawable drawable) {
    helper.setCircularRevealOverlayDrawable(drawable);
  }

  @Override
  public void setCircularRevealScrimColor(int color) {
    helper.setCircularRevealScrimColor(color);
  }

  @Override
  public void setRevealInfo(RevealInfo revealInfo) {
    helper.setRevealInfo(revealInfo);
  }

  @Override
  public void actualDraw(Canvas canvas) {
    // Calls super rather than draw, since draw would route back into the helper and recurse.
    super.draw(canvas);
  }

  @Override
  public boolean actualIsOpaque() {
    return super.isOpaque();
  }
}
