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
    public int horizontalSpacing = 27;
    public int columnCount = 6;
    public int totalWidth   = 0;
    public int totalSpacing   = 0;

    public SysEmojiDecoration(Context context, int columnCount, int horizontalSpacing, int totalWidth) {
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
        int piece = onePiece / (columnCount - 1);
        // Each column is shifted by its own index times piece, so any item can be measured alone.
        outRect.set((itemPos % columnCount) * piece, 0, 0, 0);
    }
}
