/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package app.deviceid;

public interface IdListener {
}
