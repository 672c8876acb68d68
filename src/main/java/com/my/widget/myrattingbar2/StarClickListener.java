package com.my.widget.myrattingbar2;

import android.view.View;

/**
 * 星星点击事件处理
 * 
 */
   class StarClickListener implements View.OnClickListener {
		final MyRattingBar bar;

		StarClickListener(MyRattingBar bar){
			this.bar = bar;
		}

		@Override
		public void onClick(View v) {
			// Re-checks starClickable on every click so that setStarClickable(false) takes effect.
			// The rating is the 1-based child position, so the first star gives 1.
			if (bar.starClickable) {
				bar.setStar(bar.indexOfChild(v) + 1);
				if (bar.ratingListener != null) {
					bar.ratingListener.onRatingChanged(bar.indexOfChild(v) + 1);
				}
			}
		}
		
	}
