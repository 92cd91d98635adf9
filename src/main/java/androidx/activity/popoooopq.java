/*
 * Marker interface that adds nothing to Executor beyond its execute method.
 */
package androidx.activity;

import java.util.concurrent.Executor;

public interface popoooopq extends Executor {
}
