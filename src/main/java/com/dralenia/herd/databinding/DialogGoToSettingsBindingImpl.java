package com.dralenia.herd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dralenia.herd.R;

/**
 * Written by hand in place of the class that a data binding build generates. The layout has no
 * variables, so there is nothing to bind: it only hands the layout's views to DialogGoToSettingsBinding.
 */
public class DialogGoToSettingsBindingImpl extends DialogGoToSettingsBinding {
  public DialogGoToSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.dialogSubTitle), root.findViewById(R.id.ivClose),
        root.findViewById(R.id.tvCloseApp), root.findViewById(R.id.tvGoToSettings),
        root.findViewById(R.id.tvSettingDialogTitle));
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {}

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {}
}
