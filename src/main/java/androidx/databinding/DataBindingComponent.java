package androidx.databinding;

/**
 * The component the binding compiler writes to hand instance binding adapters to the bindings.
 * This app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
