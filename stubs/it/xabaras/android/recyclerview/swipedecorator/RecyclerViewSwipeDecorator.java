// Stand-in for xabaras' RecyclerViewSwipeDecorator: while a row is swiped, paints the uncovered strip
// in the swipe direction's background colour with its icon near the edge the row leaves.
package it.xabaras.android.recyclerview.swipedecorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSwipeDecorator {

    private final Builder b;

    private RecyclerViewSwipeDecorator(Builder builder) {
        b = builder;
    }

    public void decorate() {
        if (b.actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View item = b.viewHolder.itemView;
        if (b.dX > 0) {
            paint(b.rightColor, b.rightIcon, item.getLeft(), item.getLeft() + (int) b.dX, true);
        } else if (b.dX < 0) {
            paint(b.leftColor, b.leftIcon, item.getRight() + (int) b.dX, item.getRight(), false);
        }
    }

    private void paint(int color, int iconRes, int left, int right, boolean fromLeft) {
        View item = b.viewHolder.itemView;
        Paint paint = new Paint();
        paint.setColor(color);
        b.canvas.drawRect(left, item.getTop(), right, item.getBottom(), paint);
        Drawable icon = ContextCompat.getDrawable(b.recyclerView.getContext(), iconRes);
        int margin = (int) (16 * b.recyclerView.getResources().getDisplayMetrics().density);
        int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
        int x = fromLeft ? left + margin : right - margin - w;
        int y = item.getTop() + (item.getHeight() - h) / 2;
        icon.setBounds(x, y, x + w, y + h);
        b.canvas.save();
        b.canvas.clipRect(left, item.getTop(), right, item.getBottom());
        icon.draw(b.canvas);
        b.canvas.restore();
    }

    public static class Builder {

        final Canvas canvas;
        final RecyclerView recyclerView;
        final RecyclerView.ViewHolder viewHolder;
        final float dX;
        final int actionState;
        int leftIcon, leftColor, rightIcon, rightColor;

        public Builder(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                       float dX, float dY, int actionState, boolean isCurrentlyActive) {
            this.canvas = canvas;
            this.recyclerView = recyclerView;
            this.viewHolder = viewHolder;
            this.dX = dX;
            this.actionState = actionState;
        }

        public Builder addSwipeLeftActionIcon(int drawableRes) {
            leftIcon = drawableRes;
            return this;
        }

        public Builder addSwipeLeftBackgroundColor(int color) {
            leftColor = color;
            return this;
        }

        public Builder addSwipeRightActionIcon(int drawableRes) {
            rightIcon = drawableRes;
            return this;
        }

        public Builder addSwipeRightBackgroundColor(int color) {
            rightColor = color;
            return this;
        }

        public RecyclerViewSwipeDecorator create() {
            return new RecyclerViewSwipeDecorator(this);
        }
    }
}
