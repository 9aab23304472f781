package androidx.databinding;

/**
 * What the binding compiler generates for the app: one getter per binding-adapter class whose
 * adapters are instance methods. The app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
