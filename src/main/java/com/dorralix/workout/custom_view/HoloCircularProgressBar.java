/*
 * Draws a circular progress ring made of a background arc and a progress arc that starts at the
 * top and sweeps clockwise by progress times 360 degrees. The constructor reads XML attributes
 * through the setters, which set colour and stroke fields and rebuild the paints; onMeasure then
 * fixes a square size, gravity offsets, the arc radius and the centre that onDraw uses.
 * setProgress is the single way the value changes, whether from setters, the ObjectAnimator built
 * in animateProgress or state restore. Progress, marker progress, colours and the thumb and marker
 * flags survive configuration changes through a Bundle.
 */
package com.dorralix.workout.custom_view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.dorralix.workout.R;
import com.dorralix.workout.util.SoundPlayer;

public class HoloCircularProgressBar extends View {
  private float radius;
  private final RectF arcBounds = new RectF();
  private Paint backgroundPaint = new Paint();
  private int backgroundColor;
  private float centerX;
  private float centerY;
  private int progressColor;
  /**
   * Stroke width in pixels, feeding every paint and the ring inset in onMeasure; when attributes
   * are obtained, the constructor replaces it with the stroke width attribute, defaulting to 8.
   */
  private int strokeWidth = 30;
  private Paint progressPaint;
  private Paint markerPaint;
  private int gravity = Gravity.CENTER;
  private boolean reverse;
  private ObjectAnimator animator;
  private int offsetX = 0;
  private int offsetY = 0;
  /**
   * True only while the constructor runs, so setProgress does not post redraws before the view is
   * set up.
   */
  private boolean initializing = true;
  private boolean markerEnabled = false;
  private boolean thumbEnabled = true;
  private float markerProgress = 0.0f;
  /**
   * Set when setProgress receives a value above 1; onDraw then draws the full ring and no
   * background arc.
   */
  private boolean complete = false;
  private float progress = 0.3f;
  /**
   * Fixed in the constructor at twice the stroke width; onMeasure insets the ring by five sixths
   * of it when the thumb is enabled.
   */
  private int thumbSize;
  private Paint thumbPaint = new Paint();

  public HoloCircularProgressBar(Context context) {
    this(context, null);
  }

  public HoloCircularProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.circularProgressBarStyle);
  }

  public HoloCircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Values come from the XML first, then from the style named by the circularProgressBarStyle
    // theme attribute; the defaults below apply when neither sets one.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HoloCircularProgressBar, defStyleAttr, 0);
    if (attributes != null) {
      try {
        setProgressColor(attributes.getColor(R.styleable.HoloCircularProgressBar_hcpb_progress_color, Color.CYAN));
        setProgressBackgroundColor(attributes.getColor(R.styleable.HoloCircularProgressBar_hcpb_progress_background_color, Color.GREEN));
        setProgress(attributes.getFloat(R.styleable.HoloCircularProgressBar_hcpb_progress, 0.0f));
        // setMarkerProgress forces markerEnabled to true, so setMarkerEnabled must come after it
        // for the marker_visible attribute to take effect.
        setMarkerProgress(attributes.getFloat(R.styleable.HoloCircularProgressBar_hcpb_marker_progress, 0.0f));
        setWheelSize((int) attributes.getDimension(R.styleable.HoloCircularProgressBar_hcpb_stroke_width, 8.0f));
        setThumbEnabled(attributes.getBoolean(R.styleable.HoloCircularProgressBar_hcpb_thumb_visible, true));
        setMarkerEnabled(attributes.getBoolean(R.styleable.HoloCircularProgressBar_hcpb_marker_visible, true));
        gravity = attributes.getInt(R.styleable.HoloCircularProgressBar_android_gravity, Gravity.CENTER);
      } finally {
        attributes.recycle();
      }
    }
    thumbSize = (strokeWidth * 2);
    // The paints are built again here so they exist even when no attributes were obtained and the
    // setters above never ran.
    updateBackgroundPaint();
    updateMarkerPaint();
    updateProgressPaint();
    initializing = false;
  }

  /**
   * Splits the space left over after squaring the view into offsetX and offsetY by gravity: LEFT
   * or TOP gives 0, RIGHT or BOTTOM all of it, anything else half. For example, 100 spare pixels
   * of width with CENTER gravity gives offsetX 50.
   */
  @SuppressLint("NewApi")
  private void applyGravity(int extraWidth, int extraHeight) {
    int gravity = this.gravity;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // Relative START and END are turned into LEFT or RIGHT by layout direction, which needs API
      // 16; older versions use the stored gravity as is.
      gravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
    }
    gravity &= Gravity.HORIZONTAL_GRAVITY_MASK;
    if (gravity != Gravity.LEFT) {
      if (gravity != Gravity.RIGHT) {
        gravity = extraWidth / 2;
      } else {
        gravity = extraWidth;
      }
    } else {
      gravity = 0;
    }
    offsetX = gravity;
    gravity = this.gravity;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      gravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
    }
    gravity &= Gravity.VERTICAL_GRAVITY_MASK;
    if (gravity != Gravity.TOP) {
      if (gravity != Gravity.BOTTOM) {
        // The extraWidth parameter is reused here to hold the vertical offset.
        extraWidth = extraHeight / 2;
      } else {
        extraWidth = extraHeight;
      }
    } else {
      extraWidth = 0;
    }
    offsetY = extraWidth;
  }

  private void updateBackgroundPaint() {
    // This paint is replaced on every call, while the progress
    // paint is reused.
    backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundPaint.setColor(backgroundColor);
    backgroundPaint.setStyle(Paint.Style.STROKE);
    backgroundPaint.setStrokeWidth(strokeWidth);
    invalidate();
  }

  private void updateMarkerPaint() {
    markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    markerPaint.setColor(backgroundColor);
    markerPaint.setStyle(Paint.Style.STROKE);
    markerPaint.setStrokeWidth(strokeWidth / 2);
    invalidate();
  }

  /**
   * Converts the progress fraction to degrees, for example 0.25 gives 90.
   */
  private float getCurrentRotation() {
    return progress * 360.0f;
  }

  private void updateProgressPaint() {
    if (progressPaint == null) {
      progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    progressPaint.setColor(progressColor);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(strokeWidth);
    // The thumb paint shares the progress colour and stroke width but fills as well as strokes.
    if (thumbPaint == null) {
      thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    thumbPaint.setColor(progressColor);
    thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    thumbPaint.setStrokeWidth(strokeWidth);
    invalidate();
  }

  /**
   * Shifts the animation's play position back; seekForward shifts it ahead. Without an animator,
   * neither does anything.
   */
  public void seekBackward(long rewindMillis) {
    if (animator != null) {
      animator.setCurrentPlayTime(animator.getCurrentPlayTime() - rewindMillis);
    }
  }

  public boolean isMarkerEnabled() {
    return markerEnabled;
  }

  public void seekForward(long forwardMillis) {
    if (animator != null) {
      animator.setCurrentPlayTime(animator.getCurrentPlayTime() + forwardMillis);
    }
  }

  public boolean isThumbEnabled() {
    return thumbEnabled;
  }

  public void pauseAnimation() {
    if (animator != null) {
      animator.pause();
    }
  }

  public void animateProgress(long duration) {
    // A started or running animator is left alone, so repeated calls do not restart it.
    if (animator != null && (animator.isStarted() || animator.isRunning())) {
      return;
    }
    // With only an end value, the animator reads its start through getProgress, so it runs from
    // the current progress up to 1 via setProgress.
    animator = ObjectAnimator.ofFloat(this, "progress", 1.0F);
    animator.setDuration(duration);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Plays the feedback sound from the SoundPlayer singleton when the animation begins.
        SoundPlayer.getInstance().playFinishFeedback();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (!reverse) {
          setProgress(1.0f);
        } else {
          setProgress(0.0f);
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    // The property setter already receives each frame's value, so this second call hits the early
    // return in setProgress for an equal value and adds no redraw.
    animator.addUpdateListener(
        animation -> setProgress((float) animation.getAnimatedValue())
    );
    // Plays backwards only when reverse is set, and onAnimationEnd then snaps progress to 0.
    if (reverse) {
      animator.reverse();
    } else {
      animator.start();
    }
  }

  public void resumeAnimation() {
    if (animator != null) {
      animator.resume();
    }
  }

  public void cancelAnimation() {
    if (animator != null) {
      // cancel() on an active animator also fires onAnimationEnd, which sets progress to 1 unless
      // reversed; setProgress(0) runs after it so the ring ends empty, and clearing the field lets
      // the next animateProgress build a new animator.
      animator.cancel();
      animator = null;
      setProgress(0);
    }
  }

  public float getProgress() {
    return this.progress;
  }

  public int getProgressColor() {
    return this.progressColor;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Moves the origin to the ring centre found in onMeasure, because arcBounds is centred on 0,0.
    canvas.translate(centerX, centerY);
    float rotation = getCurrentRotation();
    if (!complete) {
      // The background covers the unfilled part, sweeping counter-clockwise from the top by 360
      // minus the progress angle. At progress 0.25 the progress arc sweeps 90 degrees clockwise
      // and the background 270 counter-clockwise.
      canvas.drawArc(arcBounds, 270.0F, -(360.0F - rotation), false, backgroundPaint);
    }
    canvas.drawArc(arcBounds, 270.0F, complete ? 360.0F : rotation, false, progressPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Both sizes start from the minimum size plus padding, resolved against their measure specs.
    int size = getDefaultSize(getSuggestedMinimumWidth() + (getPaddingLeft() + getPaddingRight()), widthMeasureSpec);
    int height = getDefaultSize(getSuggestedMinimumHeight() + (getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
    // A measure spec of 0 is MeasureSpec.UNSPECIFIED: take the other dimension
    if (heightMeasureSpec == MeasureSpec.UNSPECIFIED) {
      applyGravity(0, 0);
    } else if (widthMeasureSpec == MeasureSpec.UNSPECIFIED) {
      applyGravity(0, 0);
      size = height;
    } else {
      // The view becomes a square of the smaller side and the remainder goes to gravity. For 400
      // by 300, size becomes 300 and applyGravity gets 100 and 0, so CENTER gravity gives offsetX
      // 50.
      int min = Math.min(size, height);
      applyGravity(size - min, height - min);
      size = min;
    }
    setMeasuredDimension(size, size);
    float halfSize = size * 0.5F;
    float inset;
    // The inset keeps the stroke inside the square. With strokeWidth 30 and the thumb on,
    // thumbSize is 60 and the inset 50, so a 300 px view gets radius 150 - 50 - 0.5 = 99.5.
    if (isThumbEnabled()) {
      inset = thumbSize * 0.8333333F;
    } else {
      inset = (isMarkerEnabled() ? strokeWidth * 1.4F : strokeWidth / 2.0F);
    }
    float outerRadius = halfSize - inset;
    radius = (outerRadius - 0.5F);
    arcBounds.set(-radius, -radius, radius, radius);
    // The centre is half the square plus the gravity offset, for example 150 + 50 = 200 in the 400
    // by 300 case.
    centerX = (offsetX + halfSize);
    centerY = (halfSize + offsetY);
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // Only a Bundle is unpacked, and its keys must match those written in onSaveInstanceState; any
    // other state goes straight to the superclass.
    if ((state instanceof Bundle)) {
      Bundle bundle = (Bundle) state;
      setProgress(bundle.getFloat("progress"));
      setMarkerProgress(bundle.getFloat("marker_progress"));
      int color = bundle.getInt("progress_color");
      // The paint is rebuilt only when the restored colour differs from the current one.
      if (color != progressColor) {
        progressColor = color;
        updateProgressPaint();
      }
      color = bundle.getInt("progress_background_color");
      if (color != backgroundColor) {
        backgroundColor = color;
        updateBackgroundPaint();
      }
      // These run after setMarkerProgress, which forces markerEnabled on, so the saved marker flag
      // wins.
      thumbEnabled = bundle.getBoolean("thumb_visible");
      markerEnabled = bundle.getBoolean("marker_visible");
      // The View's own state was nested under saved_state and is handed back to the superclass
      // here.
      super.onRestoreInstanceState(bundle.getParcelable("saved_state"));
      return;
    }
    super.onRestoreInstanceState(state);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // Wraps the superclass state together with this view's values under the keys that
    // onRestoreInstanceState reads.
    Bundle bundle = new Bundle();
    bundle.putParcelable("saved_state", super.onSaveInstanceState());
    bundle.putFloat("progress", this.progress);
    bundle.putFloat("marker_progress", this.markerProgress);
    bundle.putInt("progress_color", this.progressColor);
    bundle.putInt("progress_background_color", this.backgroundColor);
    bundle.putBoolean("thumb_visible", this.thumbEnabled);
    bundle.putBoolean("marker_visible", this.markerEnabled);
    return bundle;
  }

  public void setMarkerEnabled(boolean enabled) {
    markerEnabled = enabled;
  }

  /**
   * Setting a marker value also turns the marker on.
   */
  public void setMarkerProgress(float value) {
    markerEnabled = true;
    markerProgress = value;
  }

  /**
   * A value equal to the current progress is ignored. Exactly 1 is kept as 1 with complete off;
   * any other value keeps only its fractional part, and complete marks values above 1. For 1.25,
   * complete becomes true and progress 0.25, so onDraw draws the whole ring.
   */
  public void setProgress(float value) {
    if (value == progress) {
      return;
    }
    if (value == 1.0F) {
      complete = false;
      progress = 1.0F;
    } else {
      complete = (value >= 1.0F);
      progress = (value % 1.0F);
    }
    if (!initializing) {
      // postInvalidate can be called off the UI thread, unlike invalidate.
      postInvalidate();
    }
  }

  /**
   * The marker shares the background colour, so both of those paints are rebuilt.
   */
  public void setProgressBackgroundColor(int color) {
    backgroundColor = color;
    updateMarkerPaint();
    updateBackgroundPaint();
  }

  public void setProgressColor(int color) {
    progressColor = color;
    updateProgressPaint();
  }

  public void setThumbEnabled(boolean enabled) {
    thumbEnabled = enabled;
  }

  /**
   * Stroke width feeds all three stroked paints, so each is rebuilt; thumbSize keeps the value set
   * in the constructor.
   */
  public void setWheelSize(int size) {
    strokeWidth = size;
    updateBackgroundPaint();
    updateMarkerPaint();
    updateProgressPaint();
  }
}
