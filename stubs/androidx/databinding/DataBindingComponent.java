// Stand-in for androidx.databinding.DataBindingComponent, which no artifact serves: the data-binding
// compiler writes it into each app. This app's layouts bind through no instance binding adapters, so the
// interface has no members, as the compiler would write it.
package androidx.databinding;

public interface DataBindingComponent {
}
