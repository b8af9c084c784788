/*
 * A ViewPager whose touch paging stays off until setPagingEnabled(true). dispatchTouchEvent
 * records each move's direction for isSwipingRight and consumes leftward moves while
 * nextCanScrollLeft is false, so neither the pager nor its pages see them.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class WordViewPager extends ViewPager {

	private boolean pagingEnabled =false;
	private boolean nextCanScrollLeft;
	private boolean nextCanScrollRight;
	private boolean swipingRight = false;
	private float lastX;
	private String TAG = "WordViewPager";
	public WordViewPager(Context context) {
		super(context);
	}

	public WordViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When disabled, both handlers return false without calling super, so the pager neither
		// scrolls nor takes touches from its pages.
		return (this.pagingEnabled) && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return (this.pagingEnabled) && super.onInterceptTouchEvent(ev);
	}

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				lastX = ev.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				// Leftward moves are swallowed unless scrolling that way is allowed
				float newX = ev.getX();
				// Change from the last passed move, e.g. lastX 100 and newX 92 give -8, a leftward
				// move; a zero change also counts as leftward, and a swallowed move leaves lastX
				// unchanged.
				float result = newX-lastX;
				if(result>0){
					swipingRight = true;
				}else {
					swipingRight = false;
					if(!nextCanScrollLeft)
						return true;
				}
				lastX = ev.getX();
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	public void setNextIsCanScrollbleLeft(boolean b) {
		nextCanScrollLeft = b;
	}

	public void setNextIsCanScrollbleRight(boolean b) {
		nextCanScrollRight = b;
	}

	public void setNextIsCanScrollble(boolean b) {
		nextCanScrollRight = b;
		nextCanScrollLeft = b;
	}

	public boolean isSwipingRight() {
		return swipingRight;
	}

}
