/*
 * Single-method contract for objects that do their setup when initialize is called.
 */
package app.refresh;

public interface Initializable {
    void initialize();
}
