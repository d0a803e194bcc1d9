/*
 * Serves two unrelated roles chosen by kind, reusing the same four fields with different types. In
 * thread mode, ensureThread starts one HandlerThread and its Handler under lock, but only while
 * openCount is positive, and post2 queues a Runnable on that thread. In grid mode, the second
 * constructor stores a BarcodeLayout in handler, a BoundingArea in lock, the column count in
 * openCount and a CodewordColumn array in thread. pruneInvalidCodewords then cleans one column,
 * and toString prints the whole grid. Every cast therefore depends on which constructor built the
 * instance.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Formatter;

import app.core.s34;

/**
 * Either owns a lazily started camera handler thread, or (kind 0) holds the
 * columns of a codeword grid.
 */
public final class CameraThread implements Worker {

    public static CameraThread instance;

    // Selects the role of this instance; 0 holds a codeword grid.
    public final int kind;

    /**
     * In thread mode, the monitor for ensureThread and post2; in grid mode, the BoundingArea.
     */
    public Object lock;
    /**
     * In thread mode, it must be positive before a thread may start; in grid mode, it is the
     * column count.
     */
    public int openCount;
    /**
     * In thread mode, the Handler, which stays null until the first ensureThread; in grid mode,
     * the BarcodeLayout.
     */
    public Object handler;
    /**
     * In thread mode, the HandlerThread; in grid mode, the column array.
     */
    public Object thread;

    public CameraThread(int kind) {
        this.kind = kind;
        // Kind 2 skips this setup, leaving lock null and openCount zero; every other kind gets a
        // fresh monitor.
        switch (kind) {
            case 2:
                return;
            default:
                this.openCount = 0;
                this.lock = new Object();
                return;
        }
    }

    // In grid mode the fields hold the layout, the bounds and the columns.
    public CameraThread(BarcodeLayout layout, BoundingArea bounds) {
        this.kind = 0;
    	this.handler = layout;
        int columnCount = this.openCount = layout.columnCount;
        this.lock = bounds;
        // Two extra slots, 0 and columnCount + 1, sit outside the data columns; toString reads the
        // row count from whichever of them is filled.
        this.thread = new CodewordColumn[columnCount + 2];
    }

    /**
     * Drops cells of the column whose row numbers do not fit the rows seen before them.
     */
    public void pruneInvalidCodewords(CodewordColumn column) {
        if(column != null) {
            IndicatorColumn indicator = (IndicatorColumn)column;
            BarcodeLayout layout = (BarcodeLayout)this.handler;
            GridCell[] gridCells = (GridCell[])indicator.codewords;
            for(GridCell gridCell : gridCells) {
                if(gridCell != null) {
                    // Each non-null cell is prepared before normalize sees the whole array.
                    gridCell.prepare();
                }
            }
            indicator.normalize(gridCells, layout);
            BoundingArea bounds = (BoundingArea)indicator.bounds;
            boolean invert = indicator.leftEdge;
            // A left-edge column is bounded by the left corners, any other column by the right
            // ones.
            s34 from = invert ? bounds.topLeft : bounds.topRight;
            s34 to = invert ? bounds.bottomLeft : bounds.bottomRight;
            // The corners' b coordinates become cell indexes, and only cells in [fromX, toX) are
            // checked.
            int fromX = indicator.rowIndex(((int)from.b));
            int toX = indicator.rowIndex(((int)to.b));
            // valueOld is the last accepted row number, starting at -1 so that a first cell in row
            // 0 gives offset 1; height counts the cells of the current row, and maxHeight is the
            // tallest row so far.
            int valueOld = -1;
            int maxHeight = 1;
            int height = 0;
            for(int i = fromX; i < toX; ++i) {
                GridCell gridEntry = gridCells[i];
                if(gridEntry != null) {
                    // After row 3, a cell in row 3 grows height, a cell in row 4 is accepted, and
                    // a cell in row 6 goes to the jump checks below.
                    int offset = gridEntry.index - valueOld;
                    if(offset == 0) {
                        height++;
                    }
                    else {
                        if(offset == 1) {
                            maxHeight = Math.max(maxHeight, height);
                            valueOld = gridEntry.index;
                        }
                        else {
                            // A row number that goes backward, reaches rowCount, or jumps by more
                            // than i (more rows than cells before it) drops the cell.
                            if(((offset < 0) || (gridEntry.index >= layout.rowCount)) || (offset > i)) {
                                gridCells[i] = null;
                                continue;
                            }

                            // Taller rows require more empty cells for a jump: with maxHeight 4, a
                            // jump of 2 needs 4.
                            if(maxHeight > 2) {
                                offset *= maxHeight - 2;
                            }

                            // A jump is kept only if the scaled offset is below i and the offset
                            // cells just before i are all null; at i = 10 with offset 2, cells 9
                            // and 8 must be empty.
                            boolean inc = offset >= i;

                            for(int j = 1; j <= offset && !inc; ++j) {
                                inc = gridCells[i - j] != null;
                            }

                            if(inc) {
                                gridCells[i] = null;
                                continue;
                            }

                            valueOld = gridEntry.index;
                        }
                        // This point is reached after offset 1 or an accepted jump, so the new row
                        // starts with one cell.
                        height = 1;
                    }
                }
            }
        }
    }

    public void ensureThread() {	
        synchronized (this.lock) {
            if(this.handler == null) {
                // An instance that is not open refuses to start a thread.
                if(this.openCount <= 0) {
                	throw new IllegalStateException("YTXCameraThread" + " is not open");
                }			
    			// The thread must be started before getLooper, which waits for a started thread's
    			// looper; the handler is then created once and reused.
    			thread = new HandlerThread("YTXCameraThread");
             	((HandlerThread)this.thread).start();
        		this.handler = new Handler(((HandlerThread)this.thread).getLooper());
            }
    	}
    }

    public void post2(Runnable runnable) {
    	synchronized (this.lock) {
            // Java monitors are reentrant, so ensureThread can take the same lock again; holding
            // the lock keeps two callers from creating the handler twice.
            this.ensureThread();
            ((Handler)this.handler).post(runnable);
    	}
    }

    @Override  // java.lang.Object
    public String toString() {
        switch(kind) {
            case 0:
            	int k = this.openCount;
            	CodewordColumn[] columns = (CodewordColumn[])this.thread;
            	// The row count comes from the left slot, or from the right slot if the left one
            	// is empty.
            	CodewordColumn rowColumn = columns[0];
    	        if(rowColumn == null) {
    	            rowColumn = columns[k + 1];
    	        }
    	        
    	    	try(Formatter sb = new Formatter()) {
    	    	    for(int i = 0; i < ((GridCell[])rowColumn.codewords).length; ++i) {
    	                // Each output line is one row: its number, then one 8-character cell per
    	                // slot, holding either the row number and y or blanks of the same width so
    	                // the columns stay aligned.
    	                sb.format("CW %3d:", Integer.valueOf(i));
    	                for(int j = 0; j < k + 2; ++j) {
    	                    CodewordColumn column = columns[j];
    	                    if(column == null) {
    	                        sb.format("    |   ");
    	                    }
    	                    else {
    	                        GridCell gridEntry = ((GridCell[])column.codewords)[i];
    	                		if(gridEntry == null) {
    	                            sb.format("    |   ");
    	                		} else {
    	                            sb.format(" %3d|%3d", Integer.valueOf(gridEntry.index),
                                                          Integer.valueOf(gridEntry.y));
    	                        }
    	                     }
    	                }
    	                sb.format("%n");
    	            }
    	            return sb.toString();
    	    	}
            // Kinds other than 0 use Object.toString.
            default:
                return super.toString();
        }
    }
}
