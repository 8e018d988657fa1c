// Stand-in for androidx.databinding's runtime (see BaseObservable): the component that binding
// adapters may be taken from; this app binds only through static adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
