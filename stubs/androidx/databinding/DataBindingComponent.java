// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates in the app (no artifact holds it); the app's layouts declare no binding adapters that need component instances.
package androidx.databinding;

public interface DataBindingComponent {
}
