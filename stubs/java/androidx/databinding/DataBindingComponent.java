// Stand-in for androidx.databinding runtime (not served here): the per-app binding-adapter component; this app declares no adapters in it.
package androidx.databinding;

public interface DataBindingComponent {
}
