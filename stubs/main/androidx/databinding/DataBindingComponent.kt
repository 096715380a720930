package androidx.databinding

/** Stand-in for the per-app class the data binding compiler generates; empty without @BindingAdapters. */
interface DataBindingComponent
