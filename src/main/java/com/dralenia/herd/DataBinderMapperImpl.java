package com.dralenia.herd;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralenia.herd.databinding.ActivitySplashBindingImpl;
import com.dralenia.herd.databinding.DialogGoToSettingsBindingImpl;
import com.dralenia.herd.databinding.DialogPermissionBindingImpl;

/**
 * Maps each layout id to the binding of that layout. Written by hand, since no data binding
 * compiler runs in this build; the layouts carry no binding tags, so the layout id alone decides.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_splash) {
      return new ActivitySplashBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_go_to_settings) {
      return new DialogGoToSettingsBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_permission) {
      return new DialogPermissionBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a merge root, which is the only case that binds several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == BR._all ? "_all" : null;
  }
}
