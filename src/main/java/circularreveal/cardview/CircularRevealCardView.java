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
  }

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

  @Override
  public void actualDraw(Canvas canvas) {
    super.draw(canvas);
  }

  @Override
  public boolean actualIsOpaque() {
    return super.isOpaque();
  }
}
