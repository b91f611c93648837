/*
 * Callback interface for handing a single int value to a listener through notifyValue.
 */
package app.util.callback;

public interface IntCallback {
	public void notifyValue(int value);

}
