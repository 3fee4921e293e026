package circularreveal.cardview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import lib.ui.design.components.circularreveal.CircularRevealHelper;
import lib.ui.design.components.circularreveal.CircularRevealWidget;

public class CircularRevealCardView extends a.d.a.a_2 implements CircularRevealWidget {

  private CircularRevealHelper helper;

  @Override
  public void buildCircularRevealCache() {
    // Every reveal call dereferences helper without a null check, so helper must be set before any
    // of these methods run.
    helper.buildCircularRevealCache();
    throw null;
  }

  @Override
  public void destroyCircularRevealCache() {
    helper.destroyCircularRevealCache();
    throw null;
  }

  @Override
  public void draw(Canvas canvas) {
    // With no helper set, the card falls back to its normal drawing.
    if (helper != null) {
      helper.draw(canvas);
      throw null;
    } else {
      super.draw(canvas);
    }
  }

  public Drawable getCircularRevealOverlayDrawable() {
    helper.getCircularRevealOverlayDrawable();
    throw null;
  }

  @Override
  public int getCircularRevealScrimColor() {
    helper.getCircularRevealScrimColor();
    throw null;
  }

  @Override
  public RevealInfo getRevealInfo() {
    helper.getRevealInfo();
    throw null;
  }

  @Override
  public boolean isOpaque() {
    // With no helper set, opacity comes from the card itself.
    if (helper != null) {
      helper.isOpaque();
      throw null;
    } else {
      return super.isOpaque();
    }
  }

  @Override
  public void setCircularRevealOverlayDrawable(Drawable drawable) {
    helper.setCircularRevealOverlayDrawable(drawable);
    throw null;
  }

  @Override
  public void setCircularRevealScrimColor(int color) {
    helper.setCircularRevealScrimColor(color);
    throw null;
  }

  @Override
  public void setRevealInfo(RevealInfo revealInfo) {
    helper.setRevealInfo(revealInfo);
    throw null;
  }
}
