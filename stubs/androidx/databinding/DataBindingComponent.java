/* Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime, not served here):
 * the component interface that generated bindings receive. The project declares no custom binding
 * adapters that need instance methods, so the interface has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
