/*
 * Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime, which no registry
 * serves): the holder of binding adapters that a binding may be created with.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
