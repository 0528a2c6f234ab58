/*
 * Passes an Application and a string straight to its base class constructor, adding nothing else.
 */
package com.calrivik.games.pipes.data;

import android.app.Application;

import androidx.lifecycle.WeakReference;

public final class CompletedLevelsRepository extends WeakReference {
   public CompletedLevelsRepository(Application pref, String size) {
      super(pref, size);
   }
}
