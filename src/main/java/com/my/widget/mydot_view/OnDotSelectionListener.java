/*
 * Callback that MyAudioDotView calls each time a touch on it ends or is cancelled.
 */
package com.my.widget.mydot_view;

public interface OnDotSelectionListener {
		// currentDotNum是连续点亮的dot数量，allDotNum是dot总数
		void onSelectionChanged(MyAudioDotView view,int currentDotNum,int allDotNum);
	
	}
