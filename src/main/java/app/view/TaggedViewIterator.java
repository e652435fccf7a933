/*
 * Abstract base that iterates a TagSparseArray, reads shorts from a ByteBuffer and sets view tags
 * by SDK level, all through one set of fields whose roles change per method: source is a
 * TagSparseArray, ByteBuffer or Class; lastReturned is an element index, byte offset or SDK
 * threshold; and cursor is a slot index or tag key.
 */
package app.view;

import android.view.View;

import androidx.core.view.Z;

import app.shared.SharedState;

import java.util.ConcurrentModificationException;

public abstract class TaggedViewIterator {

	public int expectedModCount;
	public int cursor;
	public int lastReturned;
	public Object source;

	public TaggedViewIterator() {
		// Create the shared instance on first use
		if (SharedState.instance == null) {
			SharedState.instance = new SharedState();
		}
	}

	/**
	 * Returns 0 when bufferOffset is not below expectedModCount; e.g. lastReturned 8, offset 4 and
	 * a bound of 6 read the short at byte 12.
	 */
	public int getShortField(int bufferOffset) {
		if(bufferOffset < expectedModCount) {
			java.nio.ByteBuffer buf = (java.nio.ByteBuffer) source;
			return buf.getShort(lastReturned + bufferOffset);
		}
		
		return 0;
	}

	public abstract Object getViewTag(View view);

	public void checkForComodification() {
		if(((TagSparseArray)source).modCount != expectedModCount) {
			throw new ConcurrentModificationException();
		} 
	}

	/**
	 * Skips slots whose presence is negative, stopping at length; presence [-1, -1, 3] from cursor
	 * 0 stops at 2.
	 */
	public void advanceToValid() {
		while ((cursor < ((TagSparseArray)source).length) && 
			(((TagSparseArray)source).presence[cursor] < 0)) {
      		 ++cursor;
      	} 
	}

	public abstract void setViewTag(View view, Object tag);

	public void setDelegateCompat(View view, Object tag) {
		int sdkInt = android.os.Build.VERSION.SDK_INT;
    	if (sdkInt >= lastReturned) {
			setViewTag(view, tag);
		} else {
			Object existingTag;
			if (android.os.Build.VERSION.SDK_INT >= lastReturned) {
				existingTag = getViewTag(view);
			} else {
				// The stored tag counts only if source, used as a Class, accepts it; otherwise it
				// is treated as null.
				existingTag = view.getTag(cursor);
				if (!((Class) source).isInstance(existingTag)) {
					existingTag = null;
				}
			}
			if (shouldUpdateTag(existingTag, tag)) {
				View.AccessibilityDelegate delegate = Z.d(view);
				androidx.core.view.b_2 compat = null;
				if (delegate == null) {
					compat = null;
				} else if (delegate instanceof androidx.core.view.a) {
					compat = ((androidx.core.view.a) delegate).a;
				} else {
					compat = new androidx.core.view.b_2(delegate);
				}
				Z.o(view, compat == null ? new androidx.core.view.b_2() : compat);
				view.setTag(cursor, tag);
				Z.i(expectedModCount, view);
			}
		}
	}

	public abstract boolean shouldUpdateTag(Object existingTag, Object newTag);

	public boolean hasNext() {
		return cursor < ((TagSparseArray)source).length;
	}

	public void remove() {
        checkForComodification();
            
        if(lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        
        TagSparseArray dv = (TagSparseArray)source;
        dv.checkMutable();
        dv.removeAt(lastReturned);

        // Resetting lastReturned makes a second remove throw, and resyncing expectedModCount keeps
        // this iterator's own removal from failing the next check.
        lastReturned = -1;
        expectedModCount = dv.modCount;
    }

	public TaggedViewIterator(int i) {}
}
