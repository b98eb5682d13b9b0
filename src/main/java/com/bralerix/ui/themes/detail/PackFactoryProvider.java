/*
 * Supplies the activity's default ViewModel factory on demand, used as the factory producer for
 * the PackThemeViewModel that ThemeDetailActivity creates lazily.
 */
package com.bralerix.ui.themes.detail;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PackFactoryProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;
  
  public PackFactoryProvider(ComponentActivity componentActivity) {
    super(0);
    activity = componentActivity;
  }
  
  @Override 
  public final Object invoke() {
    return activity.getDefaultViewModelProviderFactory();
  }
}
