package com.dalsalor.yiyuan.main.welfare.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tsch.stech.qtech.util.DimenUtils;

/**
 * Gives column k of each row a left offset of k * piece, so the offsets widen evenly from left to
 * right. columnCount must be at least 2, or the division by columnCount - 1 throws
 * ArithmeticException.
 */
public class SysEmojiDecoration extends RecyclerView.ItemDecoration {
    public int columnShift   = 0;
    public int horizontalSpacing = 27;
    public int columnCount = 6;
    public int totalWidth   = 0;
    public int totalSpacing   = 0;

    public SysEmojiDecoration(Context context, int columnCount, int horizontalSpacing, int totalWidth) {
        columnShift = 0;
        this.columnCount = columnCount;
        this.horizontalSpacing = horizontalSpacing;
        // small values fall back to the screen width minus 20dp on each side
        if (totalWidth < 50) {
            this.totalWidth = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(20,context)*2;
        } else {
            this.totalWidth = totalWidth;
        }
        // horizontalSpacing is taken in dp and converted to px once, for every column.
        totalSpacing = DimenUtils.dpToPx(this.horizontalSpacing,context) * this.columnCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPos = parent.getChildAdapterPosition(view);
        // Example: totalWidth 1000, totalSpacing 400, 6 columns gives onePiece 100 and piece 20,
        // so the offsets are 0, 20, 40, 60, 80, 100.
        int onePiece = (totalWidth - totalSpacing) / columnCount;
        int firstColumnOffset = onePiece;
        int piece = onePiece / (columnCount - 1);
        int shift = 0;
        // Column 0 resets columnShift. The columns after it set columnShift from their own
        // position, so any item can be measured alone.
        if (itemPos % columnCount == 0) {
            columnShift = 0;
            outRect.set(shift, 0, 0, 0);
        } else if (itemPos % columnCount == columnCount - 1) {
            // Reduces to piece * (columnShift + 1). With columnShift 4 this is 5 * piece, one step
            // past the last middle column.
            columnShift = columnCount - 2;
            outRect.set(firstColumnOffset + piece - (onePiece - piece * columnShift), 0, 0, 0);
        } else {
            columnShift = itemPos % columnCount;
            shift = columnShift * piece;
            outRect.set(shift, 0, 0, 0);
        }
    }
}
