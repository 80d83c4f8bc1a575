/*
 * Gives typed access to the views of the dialog_permission layout: one button, two text views and
 * one image view. It uses the same overload chain as the settings dialog binding. The inflate
 * forms reach ViewDataBinding.inflateInternal with this layout id, the bind forms reach the base
 * bind, and the shorter ones supply DataBindingUtil's default component.
 */
package com.dralenia.herd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralenia.herd.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGrantPermission;

  @NonNull
  public final AppCompatTextView dialogSubTitle;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Takes the four views already found in the layout and keeps them in the final fields, while the
   * component, root and field count go to the base class.
   */
  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGrantPermission, AppCompatTextView dialogSubTitle,
      AppCompatTextView dialogTitle, AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrantPermission = btnGrantPermission;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the returned root view where needed.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a dialog_permission layout.
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
  }
}
