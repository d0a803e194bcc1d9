/*
 * The 3x3 grid on which the gesture password is drawn. A finger that goes down on or moves over a
 * cell adds it to the pattern (each cell once, cells passed over in a straight line between two
 * chosen cells are added too); lifting the finger hands the whole pattern to the listener. The
 * display mode colours the drawn pattern: Correct and Animate in blue, Wrong in red.
 */
package com.yuntongxun.plugin.login.passwordlock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LockPatternView extends View {

    /** Number of rows and columns of the grid. */
    public static final int SIZE = 3;

    /**
     * One dot of the grid, identified by its row and column (0 to 2). The nine cells are shared,
     * so two cells are equal exactly when they are the same object.
     */
    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[SIZE][SIZE];

        static {
            for (int i = 0; i < SIZE; i++) {
                for (int j = 0; j < SIZE; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) {
                throw new IllegalArgumentException("cell out of grid: " + row + "," + column);
            }
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** Position of the cell counted row by row, 0 to 8. */
        public int getIndex() {
            return row * SIZE + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /** Told when drawing starts, when the pattern is cleared and when a finished pattern is drawn. */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternDetected(List<Cell> pattern);
    }

    private final ArrayList<Cell> mPattern = new ArrayList<>(SIZE * SIZE);
    private final boolean[][] mPatternDrawLookup = new boolean[SIZE][SIZE];
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnPatternListener mOnPatternListener;
    private DisplayMode mPatternDisplayMode = DisplayMode.Correct;
    private boolean mInputEnabled = true;
    private boolean mPatternInProgress = false;
    private boolean mEnableHapticFeedback = false;
    private float mInProgressX = -1;
    private float mInProgressY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        mEnableHapticFeedback = enabled;
    }

    public boolean isTactileFeedbackEnabled() {
        return mEnableHapticFeedback;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mPatternDisplayMode = displayMode;
        invalidate();
    }

    public DisplayMode getDisplayMode() {
        return mPatternDisplayMode;
    }

    /** Shows the given pattern in the given mode, as if it had been drawn. */
    public void setPattern(DisplayMode displayMode, List<Cell> pattern) {
        mPattern.clear();
        mPattern.addAll(pattern);
        clearPatternDrawLookup();
        for (Cell cell : pattern) {
            mPatternDrawLookup[cell.row][cell.column] = true;
        }
        setDisplayMode(displayMode);
    }

    /** The cells drawn so far, in drawing order. */
    public List<Cell> getPattern() {
        return Collections.unmodifiableList(new ArrayList<>(mPattern));
    }

    public void clearPattern() {
        resetPattern();
    }

    public void disableInput() {
        mInputEnabled = false;
    }

    public void enableInput() {
        mInputEnabled = true;
    }

    private void resetPattern() {
        mPattern.clear();
        clearPatternDrawLookup();
        mPatternDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    private void clearPatternDrawLookup() {
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                mPatternDrawLookup[i][j] = false;
            }
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerXForColumn(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerYForRow(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The cell whose inner hit circle (70 % of the cell) holds the point, or null. */
    private Cell checkForNewHit(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) {
            return null;
        }
        float dx = x - centerXForColumn(column);
        float dy = y - centerYForRow(row);
        float radius = Math.min(w, h) * 0.35f;
        if (dx * dx + dy * dy > radius * radius) {
            return null;
        }
        if (mPatternDrawLookup[row][column]) {
            return null;
        }
        return Cell.of(row, column);
    }

    private Cell detectAndAddHit(float x, float y) {
        Cell cell = checkForNewHit(x, y);
        if (cell == null) {
            return null;
        }
        // A cell lying halfway on the straight line from the last cell is passed through and added.
        if (!mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                int middleRow = last.row + dRow / 2;
                int middleColumn = last.column + dColumn / 2;
                if (!mPatternDrawLookup[middleRow][middleColumn]) {
                    addCell(Cell.of(middleRow, middleColumn));
                }
            }
        }
        addCell(cell);
        if (mEnableHapticFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        return cell;
    }

    private void addCell(Cell cell) {
        mPatternDrawLookup[cell.row][cell.column] = true;
        mPattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
                if (mOnPatternListener != null) {
                    mOnPatternListener.onPatternCleared();
                }
                if (detectAndAddHit(event.getX(), event.getY()) != null) {
                    mPatternInProgress = true;
                    mPatternDisplayMode = DisplayMode.Correct;
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternStart();
                    }
                }
                mInProgressX = event.getX();
                mInProgressY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    handleMove(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                handleMove(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                handleMove(event.getX(), event.getY());
                if (!mPattern.isEmpty()) {
                    mPatternInProgress = false;
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternDetected(new ArrayList<>(mPattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPatternInProgress = false;
                resetPattern();
                if (mOnPatternListener != null) {
                    mOnPatternListener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void handleMove(float x, float y) {
        boolean wasEmpty = mPattern.isEmpty();
        Cell hit = detectAndAddHit(x, y);
        if (hit != null && wasEmpty) {
            mPatternInProgress = true;
            if (mOnPatternListener != null) {
                mOnPatternListener.onPatternStart();
            }
        }
        mInProgressX = x;
        mInProgressY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int active = mPatternDisplayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x2a, 0x62, 0xf0);
        float radius = Math.min(cellWidth(), cellHeight()) * 0.3f;
        mPathPaint.setColor(active);
        mPathPaint.setStrokeWidth(radius / 4f);
        for (int i = 1; i < mPattern.size(); i++) {
            Cell a = mPattern.get(i - 1);
            Cell b = mPattern.get(i);
            canvas.drawLine(centerXForColumn(a.column), centerYForRow(a.row),
                    centerXForColumn(b.column), centerYForRow(b.row), mPathPaint);
        }
        if (mPatternInProgress && !mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerXForColumn(last.column), centerYForRow(last.row), mInProgressX, mInProgressY, mPathPaint);
        }
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                boolean on = mPatternDrawLookup[i][j];
                mCirclePaint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
                mCirclePaint.setStrokeWidth(radius / 8f);
                mCirclePaint.setColor(on ? active : Color.GRAY);
                canvas.drawCircle(centerXForColumn(j), centerYForRow(i), on ? radius / 2f : radius, mCirclePaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The grid is square: the smaller side wins.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }
}
