package app.status;

/**
 * Holds no fields, methods or state; instances carry only their identity.
 */
final public class Marker {
}
