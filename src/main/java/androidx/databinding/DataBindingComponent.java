package androidx.databinding;

/**
 * Written by hand in place of the one that a data binding build generates: the app's layouts use no
 * binding adapters, so it has nothing to hand out.
 */
public interface DataBindingComponent {}
