/*
 * A Runnable that passes its stored string to ExKtKt.toast when mode is 0 and to c1.c otherwise.
 */
package com.custom.emoji.maker.utils;

import com.inmobi.media.c1;

public final class DispatchRunnable implements Runnable {
   public final int mode;
   public final String value;

   public DispatchRunnable(String value, int mode) {
      this.mode = mode;
      this.value = value;
   }

   @Override
   public final void run() {
      // Every mode other than 0, negative values included, takes the default branch.
      switch(mode) {
         case 0:
            ExKtKt.toast(value);
            return;
         default:
            c1.c(value);
            return;
      }
   }
}
