/*
 * Runnable that, when a Handler runs it, calls invalidateSelf on its drawable to request the next
 * frame.
 */
package com.ixnetia.drawable;

class InvalidateRunnable implements Runnable {

    final CrossfadeDrawable drawable;
    InvalidateRunnable(CrossfadeDrawable drawable) {
    this.drawable = drawable;}
        @Override
        public void run() {  drawable.invalidateSelf();  }
    }
