/*
 * Gives typed access to the views of the dialog_go_to_settings layout: four text views and one
 * image view. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and both bind overloads end in the base class bind. The shorter overloads fill in the default
 * component from DataBindingUtil. This abstract class holds only the view references, while the
 * base class receives the component, the root view and the count of observed fields.
 */
package com.dralenia.herd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralenia.herd.R;

public abstract class DialogGoToSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dialogSubTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCloseApp;

  @NonNull
  public final AppCompatTextView tvGoToSettings;

  @NonNull
  public final AppCompatTextView tvSettingDialogTitle;

  /**
   * The five views are stored as given. Every field is marked non-null, so each must be found in
   * the layout.
   */
  protected DialogGoToSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dialogSubTitle, AppCompatImageView ivClose, AppCompatTextView tvCloseApp,
      AppCompatTextView tvGoToSettings, AppCompatTextView tvSettingDialogTitle) {
    // Passes the component, the root view and the observed-field count up to ViewDataBinding,
    // which keeps them.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogSubTitle = dialogSubTitle;
    this.ivClose = ivClose;
    this.tvCloseApp = tvCloseApp;
    this.tvGoToSettings = tvGoToSettings;
    this.tvSettingDialogTitle = tvSettingDialogTitle;
  }

  @NonNull
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component, then delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<DialogGoToSettingsBinding>inflateInternal(inflater, R.layout.dialog_go_to_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoToSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<DialogGoToSettingsBinding>inflateInternal(inflater, R.layout.dialog_go_to_settings, null, false, component);
  }

  public static DialogGoToSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoToSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the base bind returns for the dialog_go_to_settings layout id, so view is
    // expected to be that layout's root.
    return (DialogGoToSettingsBinding)bind(component, view, R.layout.dialog_go_to_settings);
  }
}
