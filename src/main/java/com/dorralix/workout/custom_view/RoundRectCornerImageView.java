/*
 * Image view that clips everything it draws to a rounded rectangle the size of the view, with an
 * 18 px corner radius.
 */
package com.dorralix.workout.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {
  private Path path;
  private float cornerRadius = 18;
  private RectF bounds;

  public RoundRectCornerImageView(Context context) {
    super(context);
    initPath();
  }

  public RoundRectCornerImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPath();
  }

  public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initPath();
  }

  private void initPath() {
    path = new Path();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Bounds and path are rebuilt on every draw so the clip follows the current width and height;
    // reset drops the previous shape first.
    bounds = new RectF(0, 0, getWidth(), getHeight());
    path.reset();
    path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    // The clip must be set before super.onDraw, or the image would be drawn without rounded
    // corners.
    canvas.clipPath(path);
    super.onDraw(canvas);
  }
}
