/*
 * Empty final class with no members, state or behavior.
 */
package androidx.activity;

public final class pqqoqoqq_2 {
}
