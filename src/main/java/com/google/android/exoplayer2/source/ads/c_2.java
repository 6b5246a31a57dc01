package com.google.android.exoplayer2.source.ads;

import java.io.IOException;

// Runs the ads callback selected by a with the two objects held in b and c.
public final class c_2 implements Runnable {
   public final int a;
   public final Object b;
   public final Object c;

   /**
    * The first object is stored in b and the second in c.
    */
   public c_2(Object first, Object second, int kind) {
      this.a = kind;
      this.b = first;
      this.c = second;
   }

   /**
    * This constructor stores the listener in c and the state in b, the reverse of its parameter
    * order. Kind 2 runs the default branch, whose casts expect exactly that layout.
    */
   public c_2(AdsMediaSource.ComponentListener listener, AdPlaybackState adPlaybackState) {
      this.a = 2;
      this.c = listener;
      this.b = adPlaybackState;
   }

   @Override
   public final void run() {
      switch(this.a) {
      case 0:
         AdsMediaSource.q((AdsMediaSource)this.b, (AdsMediaSource.ComponentListener)this.c);
         return;
      case 1:
         AdsMediaSource.AdPrepareErrorListener.a((AdsMediaSource.AdPrepareErrorListener)this.b, (IOException)this.c);
         return;
      default:
         AdsMediaSource.ComponentListener.a((AdsMediaSource.ComponentListener)this.c, (AdPlaybackState)this.b);
      }
   }
}
