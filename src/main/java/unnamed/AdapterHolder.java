/*
 * Holds a static, reassignable Reporter that starts as a DefaultReporter.
 */
package unnamed;

final class AdapterHolder {
    static Reporter reporter = new DefaultReporter();
}
