// Stand-in for Crashlytics' BreadcrumbHandler under its R8 name (Firebase is not served here).
package k7;

public interface a_2 {
}
