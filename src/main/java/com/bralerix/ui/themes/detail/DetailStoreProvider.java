/*
 * Returns the activity's ViewModelStore when invoked, so the ThemeDetailViewModel that
 * ThemeDetailActivity creates lazily is held in that activity's store and scoped to it.
 */
package com.bralerix.ui.themes.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DetailStoreProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;
  
  public DetailStoreProvider(ComponentActivity componentActivity) {
    super(0);
    activity = componentActivity;
  }
  
  @Override 
  public final Object invoke() {
    ViewModelStore viewModelStore = activity.getViewModelStore();
    return viewModelStore;
  }
}
