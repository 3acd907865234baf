package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for an app. This app has no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
