/*
 * Replacement of the databinding runtime's DataBindingComponent (the android.databinding library;
 * baseLibrary 3.1.4 on the classpath lacks it): the component type bindings are built with. The app
 * has no binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
